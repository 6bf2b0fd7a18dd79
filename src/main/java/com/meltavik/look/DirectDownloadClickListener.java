/*
 * On click, closes the dialog and then passes the app record and source it was built with to the
 * manager's handleApp, so the download starts only after the user confirms.
 */
package com.meltavik.look;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.meltavik.look.bean.DownLoadAppResult;

/**
 * The mobile-data dialog's "download now" button: closes the dialog and downloads the app.
 */
class DirectDownloadClickListener implements View.OnClickListener {
    private final AppDownloadManager manager;
    private final AlertDialog dialog;
    private final DownLoadAppResult.AppallResult appall;
    private final int source;

    DirectDownloadClickListener(AppDownloadManager manager, AlertDialog dialog, DownLoadAppResult.AppallResult appall, int source) {
        this.manager = manager;
        this.dialog = dialog;
        this.appall = appall;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the download begins.
        dialog.dismiss();
        manager.handleApp(appall, source);
    }
}
