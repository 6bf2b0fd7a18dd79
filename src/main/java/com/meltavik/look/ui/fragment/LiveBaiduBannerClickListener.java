/*
 * Forwards debounced clicks on a live list banner row to the banner holder's clickItem, passing
 * the clicked view, so quick repeat taps run it only once.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveBaiduBannerClickListener extends DebouncingOnClickListener {
  final LiveFragment$LiveAdapter$BaiduBanner_ViewBinding binding;
  final LiveFragment.LiveAdapter.BaiduBanner banner;

  LiveBaiduBannerClickListener(LiveFragment$LiveAdapter$BaiduBanner_ViewBinding binding, LiveFragment.LiveAdapter.BaiduBanner banner) {
    this.binding = binding;
    this.banner = banner;
  }

  @Override
  public void doClick(View view) {
    this.banner.clickItem(view);
  }
}
