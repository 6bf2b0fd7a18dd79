/*
 * Runnable posted with a delay after a splash ad loads; it makes the activity's ad tag image
 * visible.
 */
package com.meltavik.look.ui;

import android.view.View;

class SplashAdShowRunnable implements Runnable {
    final SplashAdLoadCallback parent;

    SplashAdShowRunnable(SplashAdLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.activity.adTagImage.setVisibility(View.VISIBLE);
    }
}
