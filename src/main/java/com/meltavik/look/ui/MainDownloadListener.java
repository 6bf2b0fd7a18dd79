/*
 * Tracks an update download started from MainActivity and drives the update window's progress bar.
 * Progress goes to the UI thread as DownloadProgressRunnable, while success and failure are posted
 * to the activity's handler as DownloadSuccessRunnable and DownloadErrorRunnable, which read this
 * listener's fields.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.DownloadListener;

import java.io.File;
import java.text.DecimalFormat;

class MainDownloadListener implements DownloadListener {

  final MainActivity activity;

  final DecimalFormat decimalFormat;

  final boolean installLocal;

  final VersionInfo versionInfo;

  MainDownloadListener(MainActivity activity, DecimalFormat decimalFormat, boolean installLocal,
    VersionInfo versionInfo) {
    this.activity = activity;
    this.decimalFormat = decimalFormat;
    this.installLocal = installLocal;
    this.versionInfo = versionInfo;
  }

  @Override public void onPending() {

  }

  @Override
  public void onProgress(String url, long receiveSize, long totalSize) {
    // Percent of bytes received: 512 of 2048 gives 25.0; a totalSize of 0 makes the float division
    // yield NaN or Infinity rather than throw.
    float progress = ((float) receiveSize / (float) totalSize) * 100;
    // Progress is forwarded only while the window and its bar exist and the activity is not
    // finishing.
    if (activity.updateWindow != null
      && activity.updateWindow.mUpdateProgress != null
      && !activity.isFinishing()) {
      activity.runOnUiThread(new DownloadProgressRunnable(this, progress));
    }
  }

  @Override
  public void onSuccess(String url, String localFilePath) {
    activity.handler.post(new DownloadSuccessRunnable(this, localFilePath));

    if (activity.updateWindow != null
      && !activity.isFinishing()
      && activity.updateWindow.mUpdateProgress != null) {
      // The bar is set to 100 here, apart from the install work posted above.
      activity.updateWindow.mUpdateProgress.setProgress(100.0f);
    }
  }

  @Override
  public void onFailure(String url, DownloadError error) {
    activity.handler.post(new DownloadErrorRunnable(this, error));
  }

  @Override
  public void onFileExist(String url, File file) {

  }

  @Override
  public void onPause() {

  }
}
