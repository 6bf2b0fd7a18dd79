/*
 * Handles a play-address lookup for the player activity. A good result is stored, re-arms handler
 * message 3, starts playback and is reported; a bad result or an error tries the next entry of the
 * video's active-source list and, once none is left, sends handler message 7. The state lives on
 * the activity, whose mActiveFromIndex advances as sources are tried.
 */
package com.meltavik.look.ui;

import com.meltavik.look.AppTracker;
import com.meltavik.look.DetailStatReporter;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayUrlObserver implements Observer<MovieResult> {
  final VideoPlayerActivity activity;
  final int playFromIndex;

  PlayUrlObserver(VideoPlayerActivity activity, int playFromIndex) {
    this.activity = activity;
    this.playFromIndex = playFromIndex;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(MovieResult value) {
    handlePlayUrl(value);
  }

  @Override
  public void onError(Throwable e) {
    // The pre-increment moves to the next source before it is requested: with three sources and
    // index 1, source 2 is fetched; at index 2 the list is exhausted.
    if (activity.mActiveFromIndex < activity.mVideoInfo.getActivefrom().size() - 1) {
      activity.requestPlayUrl(activity.mVideoInfo.getId(), activity.mVideoInfo.getIndex(),
          activity.mVideoInfo.getActivefrom().get(++activity.mActiveFromIndex));
    } else {
      activity.mHandler.sendEmptyMessage(7);
    }
  }

  @Override
  public void onComplete() {
  }

  public void handlePlayUrl(MovieResult result) {
    // Success needs a non-null result with status 0; anything else takes the same retry path as
    // onError.
    if (result != null && result.getStatus() == 0) {
      activity.mMovieResult = result;
      activity.mHasPlayUrl = true;
      // mVideoInfo is replaced before the reports below, so they read the new result's fields.
      activity.mVideoInfo = result.getMsg();
      // Removing message 3 first leaves one pending copy, fired mDelaySeconds times 1000 ms later.
      activity.mHandler.removeMessages(3);
      activity.mHandler.sendEmptyMessageDelayed(3,
          activity.mDelaySeconds * 1000);
      activity.startPlayback();
      // Tracker
      try {
        // Reporting runs after playback has started, and any exception, such as playFromIndex past
        // the end of getPlayfroms, is only logged. playFromIndex is the constructor value, not
        // mActiveFromIndex.
        AppTracker.getInstance()
            .reportPlay(activity.mPageId, 3, activity.mVideoInfo.getId(),
                activity.mVideoInfo.getQkid(), activity.mVideoInfo.getTitle(),
                activity.mVideoInfo.getIndex(), activity.mVideoInfo.getPlayfroms().get(playFromIndex),
                String.valueOf(activity.mVideoInfo.getVideo_type()));
        if (activity.isStatEnabled()) {
          DetailStatReporter.getInstance()
              .reportDetail(activity.mPageId, 3, activity.mVideoInfo.getId(),
                  activity.mVideoInfo.getQkid(), activity.mVideoInfo.getTitle(),
                  activity.mVideoInfo.getIndex(), activity.mVideoInfo.getPlayfroms().get(playFromIndex),
                  String.valueOf(activity.mVideoInfo.getVideo_type()), 0);
        }
      } catch (Exception e) {
        ErrorLogger.log(e);
      }
    } else {
      if (activity.mActiveFromIndex < activity.mVideoInfo.getActivefrom().size() - 1) {
        activity.requestPlayUrl(activity.mVideoInfo.getId(), activity.mVideoInfo.getIndex(),
            activity.mVideoInfo.getActivefrom().get(++activity.mActiveFromIndex));
      } else {
        activity.mHandler.sendEmptyMessage(7);
      }
    }
  }
}
