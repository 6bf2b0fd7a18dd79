/*
 * Forwards clicks to the BaiduBanner holder's clickItem with the clicked view, after the
 * debouncing base class has filtered out rapid repeats.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FLBaiduBannerClickListener extends DebouncingOnClickListener {
  final FLFragment$FLSAdapter$BaiduBanner_ViewBinding binding;

  final FLFragment.FLSAdapter.BaiduBanner banner;

  FLBaiduBannerClickListener(FLFragment$FLSAdapter$BaiduBanner_ViewBinding binding, FLFragment.FLSAdapter.BaiduBanner banner) {
    this.binding = binding;
    this.banner = banner;
  }

  @Override
  public void doClick(View view) {
    banner.clickItem(view);
  }
}
