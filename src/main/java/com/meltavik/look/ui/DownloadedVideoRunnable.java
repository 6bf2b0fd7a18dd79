/*
 * When run, has the UiHelper singleton adjust the activity's recycler view for the system UI,
 * passing Android M as the version argument.
 */
package com.meltavik.look.ui;

import android.os.Build;

import com.meltavik.look.util.UiHelper;

class DownloadedVideoRunnable implements Runnable {
  final DownloadedVideoActivity activity;

  DownloadedVideoRunnable(DownloadedVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    UiHelper.getInstance().adjustForSystemUi(activity, activity.mRecycleView, Build.VERSION_CODES.M);
  }
}
