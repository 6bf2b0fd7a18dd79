/*
 * Routes clicks on an ads row to the AdsHolder's OnClick handler with the clicked view, after the
 * debouncing base class has filtered rapid repeats.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FLSAdsHolderClickListener extends DebouncingOnClickListener {
  final FLFragment$FLSAdapter$AdsHolder_ViewBinding binding;

  final FLFragment.FLSAdapter.AdsHolder holder;

  FLSAdsHolderClickListener(FLFragment$FLSAdapter$AdsHolder_ViewBinding binding, FLFragment.FLSAdapter.AdsHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.OnClick(view);
  }
}
