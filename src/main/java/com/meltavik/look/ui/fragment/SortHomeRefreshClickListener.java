/*
 * Forwards clicks from SortHomeFragment's binding to the fragment's clickRefresh method with the
 * clicked view; the debouncing base class drops rapid repeats.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortHomeRefreshClickListener extends DebouncingOnClickListener {
  final SortHomeFragment_ViewBinding binding;

  final SortHomeFragment fragment;

  SortHomeRefreshClickListener(SortHomeFragment_ViewBinding binding, SortHomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickRefresh(view);
  }
}
