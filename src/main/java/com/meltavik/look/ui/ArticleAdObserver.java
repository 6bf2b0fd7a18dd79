/*
 * Receives ad query results for ArticleImageActivity through RxJava and turns the first usable ad
 * into a banner image with a close button inside the activity's mAdsLayout. Each onNext result
 * goes to showAd, and errors go only to ErrorLogger without touching any view. The observer writes
 * the activity's adInfo, adResource and adResourceId fields, and adResourceId is what keeps the
 * same banner from being added twice.
 */
package com.meltavik.look.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.ResourceInfo;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.StringUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ArticleAdObserver implements Observer<PhAdResult> {

  final ArticleImageActivity activity;

  ArticleAdObserver(ArticleImageActivity activity) {
    this.activity = activity;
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

  /**
   * Walks a chain of guards: the activity must not be finishing, the code must be 1 with data, the
   * ad list must be non-null and non-empty, and its first entry must have a resource with a
   * non-empty thumb; failing any guard leaves the layout as it was.
   */
  public void showAd(PhAdResult result) {
    if (!activity.isFinishing()) {
      if (result.getCode() == 1 && result.getData() != null) {
        if (result.getData().getAds() != null) {
          List<AdInfo> ads = result.getData().getAds();
          if (ads.size() > 0) {
            AdInfo adInfo = ads.get(0);
            if (adInfo != null) {
              ResourceInfo resourceInfo = adInfo.getResource();
              if (resourceInfo != null && !StringUtils.isEmpty(resourceInfo.getThumb())) {
                // These two fields are refreshed on every accepted result, so a second result with
                // the same resource id replaces them but keeps the banner already shown.
                activity.adInfo = adInfo;
                activity.adResource = resourceInfo;
                // Only add the ad views when a different ad resource arrives
                if (activity.adResourceId != resourceInfo.getId()) {
                  activity.adResourceId = resourceInfo.getId();
                  ImageView image = new ImageView(activity.getContext());
                  ImageView close = new ImageView(activity.getContext());
                  Glide.with(activity.getContext()).load(activity.adResource.getThumb()).centerCrop()
                      .placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder)
                      .into(image);
                  // The impression is reported once per new resource id, with 0 as the last
                  // argument.
                  activity.adReporter.report(activity.adResource.getId(), activity.adInfo.getPlanid(),
                      activity.adInfo.getZoneid(), 0);
                  activity.mAdsLayout.addView(image,
                      new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                          DensityUtil.dp2px(activity.getContext(), 64.0F)));
                  // Added after the image, the close button is drawn over the banner's top-left
                  // corner in the FrameLayout.
                  activity.mAdsLayout.addView(close, new FrameLayout.LayoutParams(
                      DensityUtil.dp2px(activity.getContext(), 24.0F),
                      DensityUtil.dp2px(activity.getContext(), 24.0F)));
                  close.setOnClickListener(new AdsCloseClickListener(this));
                }
              }
            }
          }
        }
      }
    }
  }
}
