/*
 * Receives an ad query result for MainActivity through RxJava and shows the first ad in the
 * activity's adImage. The position and AdsInfo given at construction decide whether the ad is
 * displayed and which from value is reported, and errors go only to ErrorLogger.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MainAdObserver implements Observer<PhAdResult> {

  final MainActivity activity;

  final int position;

  final AdsInfo adsInfo;

  MainAdObserver(MainActivity activity, int position, AdsInfo adsInfo) {
    this.activity = activity;
    this.position = position;
    this.adsInfo = adsInfo;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(PhAdResult result) {
    showAd(result);
  }

  @Override
  public void onError(Throwable e) {
    ErrorLogger.log(e);
  }

  @Override
  public void onComplete() {
  }

  public void showAd(PhAdResult result) {

    if (result.getCode() == 1 && result.getData() != null) {
      if (result.getData().getAds() != null) {
        List<AdInfo> ads = result.getData().getAds();
        if (ads.size() > 0) {
          AdInfo adInfo = ads.get(0);
          if (adInfo != null) {
            // The first ad is stored before the position check, so results for any position
            // replace activity.adInfo.
            activity.adInfo = adInfo;
            ResourceInfo resourceInfo = adInfo.getResource();
            // Display and reporting need position 1 and an adContainer attached to a window, since
            // getWindowToken is null for a detached view; a position 2 result, for example, is
            // stored but neither loaded nor reported.
            if (position == 1 && activity.adContainer != null && activity.adContainer.getWindowToken() != null) {
              activity.adContainer.setVisibility(View.VISIBLE);
              Glide.with(activity.context).load(resourceInfo.getThumb()).centerCrop().into(activity.adImage);
              // The report carries the resource id, plan id, zone id and the from value of the
              // AdsInfo passed in.
              activity.adReporter.report(resourceInfo.getId(), adInfo.getPlanid(), adInfo.getZoneid(),
                  adsInfo.getFrom());
            }
          }
        }
      }
    }
  }
}
