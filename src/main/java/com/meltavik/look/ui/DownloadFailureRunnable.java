package com.meltavik.look.ui;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.util.ToastUtil;

class DownloadFailureRunnable implements Runnable {
    final ApkDownloadListener parent;
    final DownloadError e;

    DownloadFailureRunnable(ApkDownloadListener parent, DownloadError e) {
        this.parent = parent;
        this.e = e;
    }

    @Override
    public void run() {
        if (e.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
            FileDownloadManager.getInstance().remove(parent.versionInfo.getDownloadUrl());
            ToastUtil.show(AppContext.getInstance(),
                    parent.activity.getString(R.string.setting_update_failure));
        }
    }
}
