/*
 * Passes clicks on the content stream fragment's bound views to the fragment's OnClick with the
 * clicked view, after the debouncing base class drops rapid repeats.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GDTContentStreamClickListener extends DebouncingOnClickListener {
  final GDTContentStreamFragment_ViewBinding binding;

  final GDTContentStreamFragment fragment;

  GDTContentStreamClickListener(GDTContentStreamFragment_ViewBinding binding, GDTContentStreamFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.OnClick(view);
  }
}
