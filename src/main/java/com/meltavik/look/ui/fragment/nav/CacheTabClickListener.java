/*
 * Click listener created with the fragment's view binding. After ButterKnife's debouncing base
 * class accepts a click, it calls the fragment's OnTabClick with the clicked view.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheTabClickListener extends DebouncingOnClickListener {
  final HomeDataFragment_ViewBinding binding;
  final HomeDataFragment fragment;

  CacheTabClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnTabClick(view);
  }
}
