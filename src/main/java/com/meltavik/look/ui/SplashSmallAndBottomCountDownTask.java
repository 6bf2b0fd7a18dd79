package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 6: the small number and the bottom skip label count down.
 */
class SplashSmallAndBottomCountDownTask implements Runnable {
    final SplashActivity activity;

    SplashSmallAndBottomCountDownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownSmall.setVisibility(View.VISIBLE);
        activity.countDownBottom.setVisibility(View.VISIBLE);
    }
}
