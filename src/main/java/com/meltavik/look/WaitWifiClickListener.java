package com.meltavik.look;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * The mobile-data dialog's "wait for Wi-Fi" button: closes the dialog without downloading.
 */
class WaitWifiClickListener implements View.OnClickListener {
    private final AppDownloadManager manager;
    private final AlertDialog dialog;

    WaitWifiClickListener(AppDownloadManager manager, AlertDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
