/*
 * Click listener that closes the dialog it was built with; the activity reference is stored but
 * not used here.
 */
package com.meltavik.look.ui;

import android.view.View;

class SettingDismissClickListener implements View.OnClickListener {
    final SettingActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    SettingDismissClickListener(SettingActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
