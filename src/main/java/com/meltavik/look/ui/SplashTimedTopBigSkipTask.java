package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 7: a plain big skip label at the top right; the splash leaves after the ad time.
 */
class SplashTimedTopBigSkipTask implements Runnable {
    final SplashActivity activity;

    SplashTimedTopBigSkipTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownTopBig.setText("跳过");
        activity.countDownTopBig.setVisibility(View.VISIBLE);
        activity.handler.sendEmptyMessageDelayed(3000, activity.countDown * 1000);
    }
}
