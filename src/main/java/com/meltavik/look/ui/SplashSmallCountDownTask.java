package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 4: only the small number counts down; it cannot be tapped.
 */
class SplashSmallCountDownTask implements Runnable {
    final SplashActivity activity;

    SplashSmallCountDownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownSmall.setVisibility(View.VISIBLE);
    }
}
