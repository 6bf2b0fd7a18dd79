/*
 * Pushes one download percentage into the update window's progress bar, run on the UI thread by
 * MainDownloadListener.
 */
package com.meltavik.look.ui;

class DownloadProgressRunnable implements Runnable {

  final MainDownloadListener owner;

  final float progress;

  DownloadProgressRunnable(MainDownloadListener owner, float progress) {
    this.owner = owner;
    this.progress = progress;
  }

  @Override public void run() {
    if (owner.activity.updateWindow.mUpdateProgress != null) {
      // Formatting with the owner's DecimalFormat and parsing it back rounds the value to that
      // format's digits before it reaches setProgress.
      owner.activity.updateWindow.mUpdateProgress.setProgress(
        Float.parseFloat(owner.decimalFormat.format(progress)));
    }
  }
}
