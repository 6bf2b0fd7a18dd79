/*
 * Ad-loading callback tied to one search-result ad slot: it carries the AdsInfo and the AdsHolder
 * the ad belongs to, so that SearchFragment.showAd fills that exact holder, and each slot
 * therefore needs its own instance.
 */
package com.meltavik.look.ui.fragment;

import com.qq.e.comm.util.AdError;
import com.meltavik.look.AdLoader;
import com.meltavik.look.bean.AdsInfo;

class SearchAdCallback implements AdLoader.AdLoaderListener {
  final SearchFragment fragment;

  final AdsInfo info;

  final SearchFragment.VideoAdapter.AdsHolder holder;

  SearchAdCallback(SearchFragment fragment, AdsInfo info,
      SearchFragment.VideoAdapter.AdsHolder holder) {
    this.fragment = fragment;
    this.info = info;
    this.holder = holder;
  }

  @Override
  public void onAdLoaded() {
  }

  @Override
  public void onAdFailed(AdError error) {
  }

  @Override
  public void onAdClosed() {
  }

  /**
   * Only onAdShown acts; a failed or merely loaded ad leaves the holder untouched.
   */
  @Override
  public void onAdShown() {
    fragment.showAd(info, holder);
  }
}
