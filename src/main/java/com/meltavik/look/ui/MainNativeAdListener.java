/*
 * Handles native ad callbacks for MainActivity, keeping the first returned ad for position 1 and
 * showing its image in adImage.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class MainNativeAdListener implements NativeAD.NativeAdListener {

  final MainActivity activity;

  final int position;

  MainNativeAdListener(MainActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onADLoaded(List<NativeADDataRef> list) {
    MainActivity.logger.debug("onADLoaded :" + list.toString());
    // An empty list does nothing; only the first entry is used, and a null first entry is skipped.
    if (list.size() > 0) {
      NativeADDataRef ref = list.get(0);
      if (ref != null) {
        if (position == 1) {
          activity.nativeAd = ref;
          // The image loads only while adContainer is attached to a window, but onExposured below
          // is called with adImage either way.
          if (activity.adContainer != null && activity.adContainer.getWindowToken() != null) {
            activity.adContainer.setVisibility(View.VISIBLE);
            Glide.with(activity.context).load(ref.getImgUrl()).centerCrop().into(activity.adImage);
          }
          ref.onExposured(activity.adImage);
        }
      }
    }
  }

  @Override
  public void onNoAD(AdError adError) {
  }

  @Override
  public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
    // Status changes are only logged.
    MainActivity.logger.debug("onADStatusChanged :" + nativeADDataRef.toString());
  }

  @Override
  public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
  }
}
