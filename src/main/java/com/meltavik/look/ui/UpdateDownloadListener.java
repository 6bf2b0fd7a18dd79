/*
 * Download listener for the update flow that acts only on completion: success and failure are
 * posted to the activity's handler as UpdateSuccessRunnable and UpdateErrorRunnable, which read
 * this listener's installLocal and versionInfo. Pending, progress, pause and existing-file events
 * are ignored.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.DownloadListener;

import java.io.File;

class UpdateDownloadListener implements DownloadListener {

  final MainActivity activity;

  final boolean installLocal;

  final VersionInfo versionInfo;

  UpdateDownloadListener(MainActivity activity, boolean installLocal, VersionInfo versionInfo) {
    this.activity = activity;
    this.installLocal = installLocal;
    this.versionInfo = versionInfo;
  }

  @Override public void onPending() {

  }

  @Override
  public void onProgress(String url, long receiveSize, long totalSize) {

  }

  @Override
  public void onSuccess(String url, String localFilePath) {
    MainActivity.logger.debug("onSuccess:" + url);
    // Posting moves the install step out of the download callback and onto the handler.
    activity.handler.post(new UpdateSuccessRunnable(this, localFilePath));
  }

  @Override
  public void onFailure(String url, DownloadError error) {
    activity.handler.post(new UpdateErrorRunnable(this, error));
  }

  @Override
  public void onFileExist(String url, File file) {

  }

  @Override
  public void onPause() {

  }
}
