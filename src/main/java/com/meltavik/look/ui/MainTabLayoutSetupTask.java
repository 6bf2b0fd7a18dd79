/*
 * Runnable that asks the shared UiHelper to adjust the main tab layout for system UI, passing
 * Build.VERSION_CODES.M as the version argument.
 */
package com.meltavik.look.ui;

import android.os.Build;

import com.meltavik.look.util.UiHelper;

class MainTabLayoutSetupTask implements Runnable {
    final MainActivity activity;

    MainTabLayoutSetupTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UiHelper.getInstance().adjustForSystemUi(activity, activity.mQYTabLayout, Build.VERSION_CODES.M);
    }

}
