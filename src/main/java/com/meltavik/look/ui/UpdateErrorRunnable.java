/*
 * Handles a failed update download posted by UpdateDownloadListener.
 */
package com.meltavik.look.ui;

import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.FileDownloadManager;

class UpdateErrorRunnable implements Runnable {

  final UpdateDownloadListener owner;

  final DownloadError error;

  UpdateErrorRunnable(UpdateDownloadListener owner, DownloadError error) {
    this.owner = owner;
    this.error = error;
  }

  @Override public void run() {
    // Errors other than REPEAT_DOWNLOAD remove the URL's download entry and then still call
    // installUpdate with the listener's installLocal flag; no toast is shown.
    if (error.getErrorType() != DownloadError.ErrorType.REPEAT_DOWNLOAD) {
      FileDownloadManager.getInstance().remove(owner.versionInfo.getDownloadUrl());
      owner.activity.installUpdate(owner.versionInfo, owner.installLocal);
    }
  }
}
