/*
 * Drives the splash screen through three message codes on SplashActivity's handler. 3000 goes
 * straight to the main screen, and 3001 is a self-rescheduling one-second countdown. 3002 picks an
 * ad source from the control info, loading either through AdsUtil or through AdLoader, or else
 * skipping to main. The ad callbacks built here read the activity through this handler's field.
 */
package com.meltavik.look.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.meltavik.look.AdLoader;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.PhAdService;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.ControlInfo;
import com.meltavik.look.util.AdsUtil;
import com.meltavik.look.util.DensityUtil;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Unknown message codes fall through the switch and do nothing.
        switch (msg.what) {
            case 3000:
                activity.enterMain();
                break;
            // Each tick decrements the count and refreshes all four labels; starting at 3, ticks
            // show 2, 1, 0, and the third tick enters main.
            case 3001:
                activity.countDown--;
                activity.countDownBottom.setText("跳过(" + activity.countDown + ")");
                activity.countDownSmall.setText("" + activity.countDown);
                activity.countDownTop.setText("跳过(" + activity.countDown + ")");
                activity.countDownTopBig.setText("跳过(" + activity.countDown + ")");
                if (activity.countDown <= 0) {
                    activity.enterMain();
                } else {
                    // A new 3001 is queued only while the count is positive, so the countdown
                    // stops itself.
                    activity.handler.sendEmptyMessageDelayed(3001, 1000L);
                }
                break;
            case 3002:
                ControlInfo mControlInfo = AppContext.getInstance().getControlInfo();
                if (mControlInfo != null) {
                    final AdsInfo ad = mControlInfo.getSplash();
                    // Any source other than 4 loads through AdsUtil; a source of 4 falls to the
                    // next branch, which also needs a non-empty GDT ID.
                    if (ad != null && ad.getFrom() != 4) {
                        // The service is created once and kept on the activity for later loads.
                        if (activity.adService == null) {
                            activity.adService = ApiFactory.create(PhAdService.class);
                        }
                        AdsUtil.ADS.loadAd(activity.adService, ad, 1,
                                activity.adImage, new SplashAdLoadCallback(this, ad));
                        // Returning here skips the fallback path, since the load callback decides
                        // what happens next.
                        return;
                    } else if (ad != null && !TextUtils.isEmpty(ad.getGdtID())) {
                        if (activity.adLoader == null) {
                            activity.adLoader = new AdLoader();
                        }
                        // With a navigation bar the margin shrinks from 100 dp to 60 dp, so the ad
                        // gets 40 dp more width.
                        int navBarDp = 0;
                        if (activity.hasNavigationBar()) {
                            navBarDp = 40;
                        }
                        // Width is the screen width minus the margin, converted back to dp; on a
                        // 360 dp screen that is about 260 dp, or 300 dp with a navigation bar.
                        int adWidth = DensityUtil.px2dp(AppContext.getInstance(),
                                DensityUtil.getScreenWidth(AppContext.getInstance())
                                        - DensityUtil.dp2px(AppContext.getInstance(), 100 - navBarDp));

                        int adHeight = DensityUtil.px2dp(AppContext
                                .getInstance(), DensityUtil.getScreenHeight(AppContext.getInstance()));
                        // Height is the full screen height in dp plus 8.
                        adHeight += 8;
                        activity.adLoader.loadGdtAd(ad.getGdtID(), adWidth, adHeight,
                                activity.adLayout, new SplashAdCallback(this, ad));
                        return;
                    } else {
                        // With no usable ad, the timer is marked finished before going to the main
                        // screen.
                        activity.timerFinished = true;
                        activity.enterMain();
                    }
                } else {
                    // With no control info at all, the timer is likewise marked finished and the
                    // splash is skipped.
                    activity.timerFinished = true;
                    activity.enterMain();
                }
                break;
        }
    }
}
