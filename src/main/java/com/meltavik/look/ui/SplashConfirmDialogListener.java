/*
 * Dialog button listener that sends the user to the app's settings screen through
 * SplashActivity.openAppSettings.
 */
package com.meltavik.look.ui;

import android.content.DialogInterface;

class SplashConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashConfirmDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openAppSettings();
    }
}
