/*
 * Reacts to a download-complete broadcast by reading its id and passing it to the manager, but
 * only when the manager's list holds that id. Downloads the manager did not start are ignored.
 */
package com.meltavik.look;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the installer when one of the manager's app downloads has finished.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {
    private final AppDownloadManager manager;

    DownloadCompleteReceiver(AppDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives -1.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (manager.downloadIdList.contains(id)) {
            manager.installIfComplete(context, id);
        }
    }
}
