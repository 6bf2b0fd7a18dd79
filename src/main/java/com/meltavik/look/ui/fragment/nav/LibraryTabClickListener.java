package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Behaves like CacheTabClickListener: debounced clicks reach the fragment's OnTabClick with the
 * clicked view.
 */
class LibraryTabClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;

  LibraryTabClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnTabClick(view);
  }
}
