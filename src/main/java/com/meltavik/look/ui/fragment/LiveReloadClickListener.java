/*
 * Forwards debounced clicks on the live screen's reload view to LiveFragment.reLoad with the
 * clicked view, so a quick double tap starts only one reload.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveReloadClickListener extends DebouncingOnClickListener {
   final LiveFragment_ViewBinding binding;
   final LiveFragment fragment;

   LiveReloadClickListener(LiveFragment_ViewBinding binding, LiveFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   public void doClick(View view) {
      this.fragment.reLoad(view);
   }
}
