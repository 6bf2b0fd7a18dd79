/*
 * Dialog button listener that closes SplashActivity when pressed.
 */
package com.meltavik.look.ui;

import android.content.DialogInterface;

class SplashExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
