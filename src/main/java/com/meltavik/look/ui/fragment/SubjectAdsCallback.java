/*
 * Receives an ad response for one subject ads row and copies the first ad's fields into that row's
 * video. It loads the thumbnail into the holder's ad view and reports the ad with the video's ad
 * source. Unlike the banner callback, it fills the video on every successful response without
 * checking for an existing image. Errors and completion do nothing.
 */
package com.meltavik.look.ui.fragment;

import com.bumptech.glide.Glide;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;
import com.meltavik.look.bean.subject.SjVideo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SubjectAdsCallback implements Observer<PhAdResult> {
  final SubjectFragment.AdsHolder holder;

  final SjVideo video;

  SubjectAdsCallback(SubjectFragment.AdsHolder holder, SjVideo video) {
    this.holder = holder;
    this.video = video;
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

  }

  @Override
  public void onComplete() {

  }

  public void bindAdResult(PhAdResult ads) {

    // Requires a non-null result with code 1, a data block, a non-empty ad list and a resource on
    // the first ad; otherwise the video and view stay as they were.
    if (ads != null && ads.getCode() == 1) {

      PhAdResult.DataInfo dataInfo = ads.getData();
      if (dataInfo != null) {
        List<AdInfo> adInfos = dataInfo.getAds();
        if (adInfos != null && adInfos.size() > 0) {
          AdInfo adinfo = adInfos.get(0);
          ResourceInfo info = adinfo.getResource();
          if (info != null) {
            video.setAdsImgUrl(info.getThumb());
            video.setAdsGp(adinfo.getGp());
            video.setAdDownloadUrl(adinfo.getDownloadUrl());
            video.setAdsImgId(info.getId());
            video.setAdsPlanId(adinfo.getPlanid());
            video.setAdsUrl(adinfo.getUrl());
            video.setZoneId(adinfo.getZoneid());

            // Without a context only the image load is skipped; the video fields are already set
            // and the report still runs.
            if (holder.fragment.context != null) {
              Glide.with(holder.fragment.context)
                  .load(info.getThumb())
                  .placeholder(R.drawable.image_ad_placeholder)
                  .error(R.drawable.image_ad_placeholder)
                  .centerCrop()
                  .into(holder.mAdsView);
            }

            if (holder.fragment.adReporter != null) {
              holder.fragment.adReporter.report(info.getId(), adinfo.getPlanid(), adinfo.getZoneid(), video.getAdsFrom());
            }
          }
        }
      }
    }
  }
}
