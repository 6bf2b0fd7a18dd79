/*
 * Handles a failed APK download for its ApkDownloadListener: it removes the download entry for the
 * version's URL from FileDownloadManager and shows the update-failed toast.
 */
package com.meltavik.look.ui;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.util.ToastUtil;

class ApkDownloadFailureRunnable implements Runnable {
    final ApkDownloadListener parent;
    final DownloadError error;

    ApkDownloadFailureRunnable(ApkDownloadListener parent, DownloadError error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        // A repeat-download error skips both steps, so the existing entry stays and no toast
        // appears.
        if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
            FileDownloadManager.getInstance().remove(parent.versionInfo.getDownloadUrl());
            ToastUtil.show(AppContext.getInstance(),
                    parent.activity.getString(R.string.setting_update_failure));
        }
    }
}
