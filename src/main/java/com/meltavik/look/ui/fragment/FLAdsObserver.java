/*
 * Fills an ad slot in the FL list with the first ad from an ad server response. On a usable
 * response it copies the ad's fields onto the row's ItemInfo, loads the thumbnail into the
 * holder's big image, and sets the title and description text. It then reports the ad through the
 * fragment's ad reporter when one is set. Errors, completion and subscription are ignored, so a
 * failed request leaves the slot as it was.
 */
package com.meltavik.look.ui.fragment;

import com.bumptech.glide.Glide;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.ItemInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class FLAdsObserver implements Observer<PhAdResult> {
   final FLFragment.FLSAdapter.AdsHolder holder;
   final ItemInfo info;

   FLAdsObserver(FLFragment.FLSAdapter.AdsHolder holder, ItemInfo info) {
      this.holder = holder;
      this.info = info;
   }

   public void onComplete() {
   }

   public void onNext(PhAdResult value) {
      this.onAdResult(value);
   }

   public void onSubscribe(Disposable disposable) {
   }

   public void onAdResult(PhAdResult result) {
      // getHost() is null once the fragment is detached; the result is then dropped, so no views
      // of a detached fragment are touched.
      if(result != null && this.holder.adapter.fragment.getHost() != null) {
         // Only code 1 counts as success; after that, a null data object, an empty ad list or an
         // ad without a resource each end the handling silently.
         if(result.getCode() == 1) {
            PhAdResult.DataInfo data = result.getData();
            if(data != null) {
               List<AdInfo> ads = data.getAds();
               if(ads != null && ads.size() > 0) {
                  AdInfo adInfo = ads.get(0);
                  ResourceInfo resource = adInfo.getResource();
                  if(resource != null) {
                     // The fields are copied onto the ItemInfo before any view is set, so the list
                     // item keeps the ad's details beyond this holder.
                     this.info.setAdsTitle(adInfo.getTitle());
                     this.info.setAdsDes(adInfo.getDescription());
                     this.info.setAdsGp(adInfo.getGp());
                     this.info.setAdDownloadUrl(adInfo.getDownloadUrl());
                     this.info.setAdsImgId(resource.getId());
                     this.info.setAdsPlanId(adInfo.getPlanid());
                     this.info.setAdsUrl(adInfo.getUrl());
                     // The placeholder drawable shows while the image loads and also replaces a
                     // failed load.
                     Glide.with(this.holder.adapter.fragment.activity).load(resource.getThumb()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).centerCrop().into(this.holder.iv_ad_big);
                     this.holder.tv_ad_title.setText(adInfo.getTitle());
                     this.holder.tv_ad_des.setText(adInfo.getDescription());
                     if(this.holder.adapter.fragment.adReporter != null) {
                        // The source passed to the reporter is the ItemInfo's own ads-from value.
                        this.holder.adapter.fragment.adReporter.report(resource.getId(), adInfo.getPlanid(), adInfo.getZoneid(), this.info.getAdsFrom());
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
