/*
 * Runnable that moves focus to the detail activity's network prompt view when it runs.
 */
package com.meltavik.look.ui;

class FocusRunnable implements Runnable {
  private final VideoDesActivity activity;

  FocusRunnable(VideoDesActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.mNetworkPrompt.requestFocus();
  }
}
