package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 4: only the small number counts down; it cannot be tapped.
 */
class AdStyleFourTask implements Runnable {
    final SplashActivity activity;

    AdStyleFourTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownSmall.setVisibility(View.VISIBLE);
    }
}
