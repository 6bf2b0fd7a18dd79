/*
 * Handles native ad callbacks for one GDTBanner row. On load it takes the first returned ad and
 * attaches it to the row's item. It then fills the banner's image, title and description and marks
 * the ad as exposed on the banner's root view. The no-ad and error callbacks do nothing, and
 * status changes are only logged.
 */
package com.meltavik.look.ui.fragment;

import com.bumptech.glide.Glide;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;
import com.meltavik.look.R;
import com.meltavik.look.bean.ItemInfo;

import java.util.List;

class GDTBannerAdListener implements NativeAD.NativeAdListener {
  final FLFragment.FLSAdapter.GDTBanner banner;

  final ItemInfo info;

  GDTBannerAdListener(FLFragment.FLSAdapter.GDTBanner banner, ItemInfo info) {
    this.banner = banner;
    this.info = info;
  }

  @Override
  public void onADLoaded(List<NativeADDataRef> list) {
    FLFragment.logger.log("onADLoaded :" + list.toString());
    // With an empty list nothing is stored; a null first entry is stored on the banner but nothing
    // is shown.
    if (list.size() > 0) {
      banner.nativeAdData = list.get(0);
      if (banner.nativeAdData != null) {
        info.setNativeADDataRef(banner.nativeAdData);
        Glide.with(banner.adapter.fragment.getActivity()).load(banner.nativeAdData.getImgUrl()).placeholder(R.drawable.image_ad_placeholder).error(R.drawable.image_ad_placeholder).centerCrop().into(banner.iv_ad_big);
        banner.tv_ad_title.setText(banner.nativeAdData.getTitle());
        banner.tv_ad_des.setText(banner.nativeAdData.getDesc());
        banner.nativeAdData.onExposured(banner.rootView);
      }
    }
  }

  @Override
  public void onNoAD(AdError adError) {

  }

  @Override
  public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
    FLFragment.logger.log("onADStatusChanged :" + nativeADDataRef.toString());

  }

  @Override
  public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

  }
}
