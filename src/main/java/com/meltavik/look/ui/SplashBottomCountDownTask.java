package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 3: the skip label at the bottom right counts down.
 */
class SplashBottomCountDownTask implements Runnable {
    final SplashActivity activity;

    SplashBottomCountDownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownBottom.setVisibility(View.VISIBLE);
    }
}
