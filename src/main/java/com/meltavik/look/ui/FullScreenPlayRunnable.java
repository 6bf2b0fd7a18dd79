/*
 * Runnable that, when run, plays the full-screen activity's current videoUrl through the
 * MediaPlayerManager singleton and passes the activity along with it.
 */
package com.meltavik.look.ui;

import com.meltavik.look.media.MediaPlayerManager;

class FullScreenPlayRunnable implements Runnable {
  final FullScreenPlayVideoActivity activity;

  FullScreenPlayRunnable(FullScreenPlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MediaPlayerManager.getInstance().play(activity.videoUrl, activity);
  }
}
