/*
 * Passes clicks on views bound for HomeDataFragment to its OnClick with the clicked view; the
 * debouncing base class drops rapid repeats before doClick.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToastClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;

  ToastClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnClick(view);
  }
}
