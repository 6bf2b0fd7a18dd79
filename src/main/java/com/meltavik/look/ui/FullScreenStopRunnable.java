/*
 * Runnable that stops playback on the MediaPlayerManager singleton when run. It keeps the
 * full-screen activity it was built with.
 */
package com.meltavik.look.ui;

import com.meltavik.look.media.MediaPlayerManager;

class FullScreenStopRunnable implements Runnable {
  final FullScreenPlayVideoActivity activity;

  FullScreenStopRunnable(FullScreenPlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    MediaPlayerManager.getInstance().stop();
  }
}
