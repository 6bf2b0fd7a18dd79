package com.meltavik.look.ui;

import android.view.View;

/**
 * Splash ad style 1: the big skip label at the top right counts down.
 */
class AdStyleOneTask implements Runnable {
    final SplashActivity activity;

    AdStyleOneTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countDownTopBig.setVisibility(View.VISIBLE);
    }
}
