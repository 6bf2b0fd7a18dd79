/*
 * Routes debounced clicks on the reload control bound by SubjectFragment_ViewBinding to
 * SubjectFragment.reLoad; taps that arrive too close together produce one reLoad call.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectReloadClickListener extends DebouncingOnClickListener {
  final SubjectFragment_ViewBinding binding;
  final SubjectFragment fragment;

  SubjectReloadClickListener(SubjectFragment_ViewBinding binding, SubjectFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.reLoad();
  }
}
