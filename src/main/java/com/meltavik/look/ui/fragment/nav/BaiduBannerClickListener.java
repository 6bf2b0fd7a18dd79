/*
 * Click listener for a banner holder in the recommendation list. ButterKnife's debouncing base
 * class decides whether a click goes through, and each accepted click is passed to the banner's
 * clickItem with the clicked view.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaiduBannerClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.BaiduBanner banner;

  BaiduBannerClickListener(HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.BaiduBanner banner) {
    this.binding = binding;
    this.banner = banner;
  }

  @Override public void doClick(View v) {
    banner.clickItem(v);
  }
}
