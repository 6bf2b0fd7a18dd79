/*
 * Forwards a debounced click to MyFragment.clickAd; the DebouncingOnClickListener base drops a
 * click that arrives too soon after the previous one, so doClick only sees accepted clicks.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  AdClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickAd();
  }
}
