/*
 * Fills the live list's ad slot with the first ad from an ad server response. On success it stores
 * that ad in LiveFragment's adInfo field, so the fragment holds it rather than the row. It then
 * loads the thumbnail, sets the title and reports the ad with the fragment's source. Errors and
 * completion are ignored.
 */
package com.meltavik.look.ui.fragment;

import com.bumptech.glide.Glide;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveAdsObserver implements Observer<PhAdResult> {
   final LiveFragment.LiveAdapter.AdsHolder holder;

   LiveAdsObserver(LiveFragment.LiveAdapter.AdsHolder holder) {
      this.holder = holder;
   }

   public void onComplete() {
   }

   public void onNext(PhAdResult value) {
      this.onAdResult(value);
   }

   public void onSubscribe(Disposable disposable) {
   }

   public void onAdResult(PhAdResult result) {
      // A detached fragment or any code other than 1 drops the result; null data, an empty ad list
      // or a missing resource also end the handling silently.
      if(result != null && this.holder.adapter.fragment.getHost() != null) {
         if(result.getCode() == 1) {
            PhAdResult.DataInfo data = result.getData();
            if(data != null) {
               List<AdInfo> ads = data.getAds();
               if(ads != null && ads.size() > 0) {
                  AdInfo adInfo = ads.get(0);
                  ResourceInfo resource = adInfo.getResource();
                  if(resource != null) {
                     // The fragment's adInfo is overwritten before the views are set, so a later
                     // response replaces the ad kept by an earlier one.
                     this.holder.adapter.fragment.adInfo = adInfo;
                     Glide.with(this.holder.adapter.fragment.activity).load(resource.getThumb()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).centerCrop().into(this.holder.iv_ad_big);
                     this.holder.tv_ad_title.setText(this.holder.adapter.fragment.adInfo.getTitle());
                     if(this.holder.adapter.fragment.adReporter != null) {
                        // The source comes from the fragment's sourceInfo, which must be non-null
                        // whenever a reporter is set.
                        this.holder.adapter.fragment.adReporter.report(resource.getId(), this.holder.adapter.fragment.adInfo.getPlanid(), this.holder.adapter.fragment.adInfo.getZoneid(), this.holder.adapter.fragment.sourceInfo.getFrom());
                     }
                  }
               }
            }
         }
      }

   }

   public void onError(Throwable e) {
   }
}
