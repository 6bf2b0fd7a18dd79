/*
 * Forwards debounced clicks on the live screen's back view to LiveFragment.onBack with the clicked
 * view. The debounce drops repeat clicks that come before the first one is handled.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveBackClickListener extends DebouncingOnClickListener {
   final LiveFragment_ViewBinding binding;
   final LiveFragment fragment;

   LiveBackClickListener(LiveFragment_ViewBinding binding, LiveFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   public void doClick(View view) {
      this.fragment.onBack(view);
   }
}
