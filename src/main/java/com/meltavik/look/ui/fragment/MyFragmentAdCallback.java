/*
 * Receives an ad response for MyFragment. When the first ad has a thumbnail, it stores the ad and
 * its resource on the fragment. A new resource id also makes the ad area visible, loads the
 * thumbnail into the fragment's ad image and reports the ad with a last argument of 0. Errors go
 * to the error logger.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.bumptech.glide.Glide;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;
import com.meltavik.look.util.StringUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MyFragmentAdCallback implements Observer<PhAdResult> {
  final MyFragment fragment;

  MyFragmentAdCallback(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(PhAdResult o) {
    bindAdResult(o);
  }

  @Override
  public void onError(Throwable e) {
    ErrorLogger.log(e);
  }

  @Override
  public void onComplete() {

  }

  public void bindAdResult(PhAdResult ads) {
    // Nothing is read unless the fragment is still added and the response has code 1 with both a
    // data block and an ad list.
    if (fragment.isAdded() && ads.getCode() == 1 && ads.getData() != null && ads.getData().getAds() != null) {

      List<AdInfo> adInfos = ads.getData().getAds();
      if (adInfos.size() > 0) {
        AdInfo adinfo = adInfos.get(0);
        if (adinfo != null) {

          ResourceInfo info = adinfo.getResource();
          if (info != null && !StringUtils.isEmpty(info.getThumb())) {
            // These are replaced on every qualifying response, even when the id is unchanged, so
            // the fragment holds the latest ad and resource.
            fragment.adInfo = adinfo;
            fragment.adResource = info;

            // Only show and report the ad when it differs from the one already shown.
            if (fragment.adId != info.getId()) {

              fragment.adId = info.getId();
              fragment.mLlAd.setVisibility(View.VISIBLE);
              Glide.with(fragment.activity).load(fragment.adResource.getThumb())
                  .centerCrop()
                  .placeholder(R.drawable.image_ad_placeholder)
                  .error(R.drawable.image_ad_placeholder)
                  .into(fragment.mIvAd);

              fragment.adReporter.report(fragment.adResource.getId(), fragment.adInfo.getPlanid(), fragment.adInfo.getZoneid(), 0);

            }
          }
        }
      }
    }
  }
}
