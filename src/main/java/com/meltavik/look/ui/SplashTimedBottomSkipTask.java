package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 2: a plain skip label at the bottom right; the splash leaves after the ad time.
 */
class SplashTimedBottomSkipTask implements Runnable {
    final SplashActivity activity;

    SplashTimedBottomSkipTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownBottom.setText("跳过");
        activity.countDownBottom.setVisibility(View.VISIBLE);
        activity.handler.sendEmptyMessageDelayed(3000, activity.countDown * 1000);
    }
}
