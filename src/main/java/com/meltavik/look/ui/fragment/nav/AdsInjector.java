/*
 * Runs as a mapping step on a loaded card bean: it adds boxes to the bean's box list in place and
 * returns the same bean. A tools box is added for the main feed. Ad boxes are then merged in from
 * the app-wide control info, using per-channel ad settings when the fragment has a channel, or
 * else the main-page entry picked by the fragment's page index. The fragment's addCommonAds and
 * addInterstitialAds do the actual placement.
 */
package com.meltavik.look.ui.fragment.nav;

import android.text.TextUtils;

import com.meltavik.look.AppContext;
import io.reactivex.functions.Function;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.CardBean;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.bean.MAdsInfo;
import com.meltavik.look.db.bean.BoxInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

class AdsInjector implements Function<CardBean, CardBean> {
  final HomeRecFragment fragment;

  AdsInjector(HomeRecFragment fragment) {
    this.fragment = fragment;
  }

  @Override public CardBean apply(@NonNull CardBean bean) {
    if (bean != null && bean.getBoxes() != null) {
      List<BoxInfo> boxes = bean.getBoxes();
      // The tools box is added only for the main feed (empty channel) when the bean has subjects.
      // It goes in at index 1, right after the first box, and a nonzero fragment mode gives it the
      // dp_tool type instead of tool.
      if (bean.getSubject() != null && bean.getSubject().size() > 0) {
        BoxInfo boxInfo = new BoxInfo();
        if (TextUtils.isEmpty(fragment.channel)) {
          if (fragment.mode != 0) {
            boxInfo.setType("dp_tool");
          } else {
            boxInfo.setType("tool");
          }
          boxInfo.tools = bean.getSubject();
          boxes.add(1, boxInfo);
        }
      }
      // With no control info, no ads are injected, and the tools box is the only change.
      ControlInfo controlInfo = AppContext.getInstance().getControlInfo();
      if (controlInfo != null) {
        if (!TextUtils.isEmpty(fragment.channel)) {
          MAdsInfo mAdsInfo = null;
          switch (fragment.channel) {
            case "man":
              mAdsInfo = controlInfo.getMan();
              break;
            case "wuye":
              mAdsInfo = controlInfo.getWuye();
              break;
            case "oumei":
              mAdsInfo = controlInfo.getOumei();
              break;
            case "wangju":
              mAdsInfo = controlInfo.getWangju();
              break;
            case "qqvip":
              mAdsInfo = controlInfo.getTxVip();
              break;
            case "ykvip":
              mAdsInfo = controlInfo.getYoukuVip();
              break;
            case "iqyvip":
              mAdsInfo = controlInfo.getIqyiVip();
              break;
            case "mgvip":
              mAdsInfo = controlInfo.getMguoVip();
              break;
            // An unrecognised channel leaves mAdsInfo null, so no ads are added.
            default:
          }
          if (mAdsInfo != null) {
            // Common ads are merged before interstitial ads. Both calls change the same boxes
            // list, so the second call works on the list as the first left it.
            List<AdsInfo> cAds = mAdsInfo.getC_ads();
            List<AdsInfo> iAds = mAdsInfo.getI_ads();
            if (cAds != null) {
              fragment.addCommonAds(boxes, cAds);
            }
            if (iAds != null) {
              fragment.addInterstitialAds(boxes, iAds);
            }
          }
        } else {
          List<MAdsInfo> mAdsInfos = controlInfo.getMainPage();
          if (mAdsInfos != null && mAdsInfos.size() > 0) {
            // pageIndex selects which main-page ad set applies to this fragment.
            MAdsInfo mAdsInfo = mAdsInfos.get(fragment.pageIndex);
            if (mAdsInfo != null) {
              List<AdsInfo> cAds = mAdsInfo.getC_ads();
              List<AdsInfo> iAds = mAdsInfo.getI_ads();
              if (cAds != null) {
                fragment.addCommonAds(boxes, cAds);
              }
              if (iAds != null) {
                fragment.addInterstitialAds(boxes, iAds);
              }
            }
          }
        }
      }
    }
    return bean;
  }
}
