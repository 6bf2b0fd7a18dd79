package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabClickRetryListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;

  TabClickRetryListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Despite the name, this only forwards to OnTabClick; no retry happens here, and repeat clicks
   * are debounced.
   */
  @Override public void doClick(View view) {
    fragment.OnTabClick(view);
  }
}
