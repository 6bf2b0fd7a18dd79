/*
 * Routes debounced clicks from the fragment's binding to FLFragment.onBack; the base class drops
 * repeated clicks that arrive in quick succession.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FLFragmentBackClickListener extends DebouncingOnClickListener {
  final FLFragment_ViewBinding binding;

  final FLFragment fragment;

  FLFragmentBackClickListener(FLFragment_ViewBinding binding, FLFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBack();
  }
}
