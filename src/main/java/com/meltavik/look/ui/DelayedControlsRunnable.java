/*
 * Hides the player's controls whenever it runs, by calling the activity's static hideControls with
 * the flag true.
 */
package com.meltavik.look.ui;

class DelayedControlsRunnable implements Runnable {
  final VideoPlayerActivity activity;

  DelayedControlsRunnable(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    VideoPlayerActivity.hideControls(activity, true);
  }
}
