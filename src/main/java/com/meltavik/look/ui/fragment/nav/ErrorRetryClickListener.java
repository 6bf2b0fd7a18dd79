package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorRetryClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;

  ErrorRetryClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The error text opens no screen, so OnTabClick's default branch loads the tabs again; repeat
   * clicks are debounced.
   */
  @Override public void doClick(View view) {
    fragment.OnTabClick(view);
  }
}
