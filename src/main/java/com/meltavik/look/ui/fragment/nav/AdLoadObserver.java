/*
 * Receives an ad lookup result for one ad slot in the recommendation list. It copies the first
 * ad's fields into that slot's BoxInfo, shows the ad's image and title in the holder's views, and
 * reports the impression through the fragment's ad reporter. Subscribe, error and complete events
 * do nothing, so a failed lookup leaves the holder showing whatever it already displayed.
 */
package com.meltavik.look.ui.fragment.nav;

import com.bumptech.glide.Glide;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;
import com.meltavik.look.db.bean.BoxInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

class AdLoadObserver implements Observer<PhAdResult> {
  /**
   * Holder whose image and title views are filled; its adapter also gives access to the fragment,
   * its activity and the ad reporter.
   */
  final HomeRecFragment.RecRecycleAdapter.AdsHolder holder;
  final BoxInfo boxInfo;
  AdLoadObserver(HomeRecFragment.RecRecycleAdapter.AdsHolder holder, BoxInfo boxInfo) {
    this.holder = holder;
    this.boxInfo = boxInfo;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(PhAdResult value) {
    bindAd(value);
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onComplete() {
  }

  /**
   * Binds only when the fragment is still attached and the result code is 1. Any other code, null
   * data, a null or empty ad list, or a first ad without a resource leaves the box and the views
   * untouched. Only index 0 of the ad list is ever used.
   */
  public void bindAd(PhAdResult result) {
    if (result != null && holder.adapter.fragment.getHost() != null) {
      if (result.getCode() == 1) {
        PhAdResult.DataInfo dataInfo = result.getData();
        if (dataInfo != null) {
          List<AdInfo> adInfos = dataInfo.getAds();
          if (adInfos != null && adInfos.size() > 0) {
            AdInfo adInfo = adInfos.get(0);
            ResourceInfo resourceInfo = adInfo.getResource();
            if (resourceInfo != null) {
              boxInfo.setAdTitle(adInfo.getTitle());
              boxInfo.setPic(resourceInfo.getThumb());
              boxInfo.setAdsGp(adInfo.getGp());
              boxInfo.setAdDownloadUrl(adInfo.getDownloadUrl());
              boxInfo.setAdsImgId(resourceInfo.getId());
              boxInfo.setAdsPlanId(adInfo.getPlanid());
              boxInfo.setAdsUrl(adInfo.getUrl());
              boxInfo.setAdsZoneId(adInfo.getZoneid());
              Glide.with(holder.adapter.fragment.activity)
                  .load(resourceInfo.getThumb())
                  .placeholder(R.drawable.image_ad_placeholder)
                  .error(R.drawable.image_ad_placeholder)
                  .centerCrop()
                  .into(holder.iv_ad_big);
              holder.tv_ad_title.setText(adInfo.getTitle());
              // The report runs only after binding, with the shown ad's resource id, plan id and
              // zone id plus the box's source. A null reporter skips it.
              if (holder.adapter.fragment.adReporter != null) {
                holder.adapter.fragment.adReporter.report(resourceInfo.getId(),
                    adInfo.getPlanid(), adInfo.getZoneid(), boxInfo.getFrom());
              }
            }
          }
        }
      }
    }
  }
}
