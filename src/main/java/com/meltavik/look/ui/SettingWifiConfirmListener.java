/*
 * Confirms downloading without Wi-Fi: closes the dialog, turns the settings switch on and saves
 * the choice under the NO_WIFI_DOWN key.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.AppContext;

class SettingWifiConfirmListener implements View.OnClickListener {
    final SettingActivity activity;
    final android.support.v7.app.AlertDialog dialog;

    SettingWifiConfirmListener(SettingActivity activity, android.support.v7.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Auto-check is enabled on the switch before it is set checked, so the switch is in that
        // mode when the checked state changes.
        activity.mSwitch.setAutoCheck(true);
        activity.mSwitch.setChecked(true);
        // Stores the confirmed choice so it survives beyond this screen.
        AppContext.putBoolean("NO_WIFI_DOWN", true);
    }
}
