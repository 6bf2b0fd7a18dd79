/*
 * Long-press listener for MyFragment that returns whatever goTestPage returns; Android reads that
 * boolean as whether the long press was consumed.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

class MyFragmentLongClickListener implements View.OnLongClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyFragmentLongClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.goTestPage();
  }
}
