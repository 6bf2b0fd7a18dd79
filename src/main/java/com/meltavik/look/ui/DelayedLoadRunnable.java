/*
 * Runnable that records tracker event 2, then asks the UI helper to adjust the detail activity's
 * episode list, passing the API level constant M.
 */
package com.meltavik.look.ui;

import android.os.Build;

import com.meltavik.look.AppTracker;
import com.meltavik.look.util.UiHelper;

class DelayedLoadRunnable implements Runnable {
  private final VideoDesActivity activity;

  DelayedLoadRunnable(VideoDesActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AppTracker.getInstance().track(2);
    UiHelper.getInstance().adjustForSystemUi(activity, activity.mRvEpisode, Build.VERSION_CODES.M);
  }
}
