package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 1: the big skip label at the top right counts down.
 */
class SplashTopBigCountDownTask implements Runnable {
    final SplashActivity activity;

    SplashTopBigCountDownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownTopBig.setVisibility(View.VISIBLE);
    }
}
