/*
 * Forwards clicks on HomeRecFragment views to its OnClick with the clicked view; the debouncing
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecFragmentClickListener extends DebouncingOnClickListener {
  final HomeRecFragment_ViewBinding binding;
  final HomeRecFragment fragment;

  RecFragmentClickListener(HomeRecFragment_ViewBinding binding, HomeRecFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.OnClick(view);
  }
}
