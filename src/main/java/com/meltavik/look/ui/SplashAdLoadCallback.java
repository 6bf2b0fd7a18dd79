/*
 * Callback for splash ads loaded through AdsUtil. On success the ad is shown and the ad tag image
 * is revealed after a delay, with a logo set when the source is non-zero. On error the timer is
 * marked finished and the app moves on to the main screen.
 */
package com.meltavik.look.ui;

import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.util.AdsUtil;

class SplashAdLoadCallback implements AdsUtil.AdsLoadListener {
    final SplashHandler parent;
    final AdsInfo ad;

    SplashAdLoadCallback(SplashHandler parent, AdsInfo ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public void onAdSuccess(int from, AdInfo adInfo) {
        parent.activity.showAd(ad);
        // The tag image is made visible 500 ms later by a runnable posted on the activity's
        // handler.
        parent.activity.handler.postDelayed(new SplashAdShowRunnable(this), 500);
        // A from value of 0 keeps the tag image's current drawable; any other value swaps in the
        // logo.
        if (from != 0) {
            parent.activity.adTagImage.setImageResource(R.drawable.jk_ad_logo);
        }
    }

    @Override
    public void onAdError(String des) {
        // The timer is marked finished before enterMain is called, so that call sees the timer as
        // already done.
        parent.activity.timerFinished = true;
        parent.activity.enterMain();
    }
}
