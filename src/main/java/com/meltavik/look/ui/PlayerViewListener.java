/*
 * Reacts to player view callbacks for the activity: resumes playback when conditions allow,
 * re-arms handler message 8 when controls show, and opens casting.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ErrorLogger;
import com.meltavik.look.media.VideoPlayerView;

class PlayerViewListener implements VideoPlayerView.PlayerCallback {
  final VideoPlayerActivity activity;

  PlayerViewListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPlaybackResumed() {
    if (activity.mPlayerController != null) {
      try {
        // Resuming needs the activity neither paused nor seeking, its window attached and the
        // controller ready; message 8 is cleared whenever the first two hold, even if playback is
        // not resumed.
        if (!activity.mPaused && !activity.mSeeking) {
          if (activity.getWindow().getDecorView().getWindowToken() != null) {
            if (activity.mPlayerController.isReady()) {
              activity.mPlayerController.setClickPause(false);
              activity.resumePlayback();
            }
          }
          activity.mHandler.removeMessages(8);
        }
      } catch (Exception e) {
        ErrorLogger.log(e);
      }
    }
  }

  @Override
  public void onControlsShown() {
    if (activity.mPlayerView != null) {
      activity.mPlayerView.setTagShow(true);
      // Removing before re-sending keeps a single pending message 8, pushed to one second after
      // the latest call.
      activity.mHandler.removeMessages(8);
      activity.mHandler.sendEmptyMessageDelayed(8, 1000L);
    }
  }

  /** Opens the cast screen for the playing movie at the player's position. */
  @Override
  public void onCast() {
    ProjectionActivity.start(activity, activity.mMovieResult, activity.mPlayerView.getCurrentPosition());
  }
}
