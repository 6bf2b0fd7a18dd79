/*
 * Forwards debounced clicks on the channel menu's back view to the fragment's onBack, passing
 * along the clicked view.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChannelMenuBackListener extends DebouncingOnClickListener {
   final ChannerMenuFragment_ViewBinding binding;
   final ChannerMenuFragment fragment;

   ChannelMenuBackListener(ChannerMenuFragment_ViewBinding binding, ChannerMenuFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   /**
    * DebouncingOnClickListener calls doClick only for clicks that pass its debounce, so a quick
    * double tap goes back once.
    */
   public void doClick(View view) {
      this.fragment.onBack(view);
   }
}
