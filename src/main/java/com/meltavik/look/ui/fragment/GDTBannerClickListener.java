/*
 * Sends clicks from the GDTBanner binding to the banner's clickItem with the clicked view; the
 * debouncing base class drops a rapid repeat tap.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GDTBannerClickListener extends DebouncingOnClickListener {
  final FLFragment$FLSAdapter$GDTBanner_ViewBinding binding;

  final FLFragment.FLSAdapter.GDTBanner banner;

  GDTBannerClickListener(FLFragment$FLSAdapter$GDTBanner_ViewBinding binding, FLFragment.FLSAdapter.GDTBanner banner) {
    this.binding = binding;
    this.banner = banner;
  }

  @Override
  public void doClick(View view) {
    banner.clickItem(view);
  }
}
