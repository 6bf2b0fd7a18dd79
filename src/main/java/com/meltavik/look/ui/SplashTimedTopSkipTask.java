package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 5: a plain skip label at the top right; the splash leaves after the ad time.
 */
class SplashTimedTopSkipTask implements Runnable {
    final SplashActivity activity;

    SplashTimedTopSkipTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownTop.setText("跳过");
        activity.countDownTop.setVisibility(View.VISIBLE);
        activity.handler.sendEmptyMessageDelayed(3000, activity.countDown * 1000);
    }
}
