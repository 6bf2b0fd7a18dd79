/*
 * When run, has the UiHelper singleton adjust the history activity's toolbar for the system UI,
 * passing Android M as the version argument.
 */
package com.meltavik.look.ui;

import android.os.Build;

import com.meltavik.look.util.UiHelper;

class HistoryToolbarRunnable implements Runnable {
  final VideoHistoryActivity activity;

  HistoryToolbarRunnable(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    UiHelper.getInstance().adjustForSystemUi(activity, activity.mToolBarLayout, Build.VERSION_CODES.M);
  }
}
