/*
 * Native ad listener for the article activity. It keeps the first loaded ad and calls refreshAd
 * whether or not any ad arrived; status changes and per-ad errors are ignored.
 */
package com.meltavik.look.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdCallback implements NativeAD.NativeAdListener {
  private final BaseArticleActivity activity;

  NativeAdCallback(BaseArticleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onADLoaded(List<NativeADDataRef> list) {
    // An empty list leaves any earlier nativeAd in place before refreshAd runs.
    if (list.size() > 0) {
      activity.nativeAd = list.get(0);
    }

    activity.refreshAd();
  }

  @Override
  public void onNoAD(AdError adError) {
    activity.refreshAd();
  }

  @Override
  public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

  }

  @Override
  public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

  }
}
