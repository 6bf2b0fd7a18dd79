/*
 * Stores fetched video information on the player activity and refreshes its title and play info;
 * an error shows a fixed failure message.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.MovieResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoInfoObserver implements Observer<MovieResult> {
  final VideoPlayerActivity activity;

  VideoInfoObserver(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(MovieResult value) {
    handleVideoInfo(value);
  }

  @Override
  public void onError(Throwable e) {
    VideoPlayerActivity.showErrorMessage(activity, "获取视频信息失败", true);
  }

  @Override
  public void onComplete() {
  }

  public void handleVideoInfo(MovieResult result) {
    // A null result is ignored silently. The result is stored first, so updateTitle and
    // refreshPlayInfo run with it in place.
    if (result != null) {
      activity.mMovieResult = result;
      activity.updateTitle();
      activity.refreshPlayInfo();
    }
  }
}
