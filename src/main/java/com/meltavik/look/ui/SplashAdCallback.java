/*
 * Callback for the AdLoader splash ad. Load failure goes straight to the main screen, a loaded ad
 * is shown through the activity, and shown or closed events are ignored.
 */
package com.meltavik.look.ui;

import com.qq.e.comm.util.AdError;
import com.meltavik.look.AdLoader;
import com.meltavik.look.bean.AdsInfo;

class SplashAdCallback implements AdLoader.AdLoaderListener {
    final SplashHandler parent;
    final AdsInfo ad;

    SplashAdCallback(SplashHandler parent, AdsInfo ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailed(AdError adError) {
        parent.activity.enterMain();
    }

    @Override
    public void onAdLoaded() {
        parent.activity.showAd(ad);
    }
}
