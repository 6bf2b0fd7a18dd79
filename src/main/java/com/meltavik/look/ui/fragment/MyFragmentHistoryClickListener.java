/*
 * Routes debounced clicks on MyFragment's history entry to the fragment's shared onClick, passing
 * the view so that handler receives the exact view tapped.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentHistoryClickListener extends DebouncingOnClickListener {
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyFragmentHistoryClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
