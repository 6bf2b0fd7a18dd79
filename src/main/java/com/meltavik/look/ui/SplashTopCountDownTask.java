package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 0 and unknown styles: the skip label at the top right counts down.
 */
class SplashTopCountDownTask implements Runnable {
    final SplashActivity activity;

    SplashTopCountDownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownTop.setVisibility(View.VISIBLE);
    }
}
