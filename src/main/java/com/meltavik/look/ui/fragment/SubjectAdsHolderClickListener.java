package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on a subject ad row to the holder's OnClick handler.
 */
class SubjectAdsHolderClickListener extends DebouncingOnClickListener {
  final SubjectFragment$AdsHolder_ViewBinding binding;

  final SubjectFragment.AdsHolder holder;

  SubjectAdsHolderClickListener(SubjectFragment$AdsHolder_ViewBinding binding, SubjectFragment.AdsHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
