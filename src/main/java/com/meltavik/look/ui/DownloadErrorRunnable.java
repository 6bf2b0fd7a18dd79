/*
 * Runs on the MainActivity handler when an update download fails, reaching the version and
 * activity through its MainDownloadListener owner.
 */
package com.meltavik.look.ui;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.util.ToastUtil;

class DownloadErrorRunnable implements Runnable {

  final MainDownloadListener owner;

  final DownloadError error;

  DownloadErrorRunnable(MainDownloadListener owner, DownloadError error) {
    this.owner = owner;
    this.error = error;
  }

  @Override public void run() {
    // A REPEAT_DOWNLOAD error is ignored; any other error removes the download entry keyed by the
    // version's URL before the failure toast is shown.
    if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
      FileDownloadManager.getInstance().remove(owner.versionInfo.getDownloadUrl());
      ToastUtil.show(AppContext.getInstance(),
        owner.activity.getString(R.string.setting_update_failure));
    }
  }
}
