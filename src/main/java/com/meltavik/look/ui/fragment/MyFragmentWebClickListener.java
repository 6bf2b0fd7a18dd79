/*
 * Forwards clicks from MyFragment's binding to its goWebPage method with the clicked view; the
 * base class drops rapid repeat taps.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentWebClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;

  final MyFragment fragment;

  MyFragmentWebClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.goWebPage(view);
  }
}
