/*
 * Observer for the detail data request. For a live activity, it first reports the elapsed load
 * time when a start time was given. A result with status 0 and a current video then stops the
 * player, hides the loading layout, prepares the video and starts playback. A bad result or a
 * stream error shows the data error text and makes the loading layout clickable.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.DetailStatReporter;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.R;
import com.meltavik.look.bean.VideoDesResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VideoDesObserver implements Observer<VideoDesResult> {
  private final VideoDesActivity activity;
  private final long startTime;

  VideoDesObserver(VideoDesActivity activity, long startTime) {
    this.activity = activity;
    this.startTime = startTime;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(VideoDesResult value) {
    handleResult(value);
  }

  @Override public void onError(Throwable e) {
    ErrorLogger.log(e);
    activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
    activity.mLLLoading.setClickable(true);
  }

  @Override public void onComplete() {
  }

  public void handleResult(VideoDesResult result) {
    if (activity.isDestroyed()) {
      return;
    }
    // A startTime of 1 or less skips the report; otherwise, 1500 ms elapsed, for example, is
    // reported as 1.5 seconds.
    if (startTime > 1) {
      float time = (float) (System.currentTimeMillis() - startTime) / 1000.0f;
      DetailStatReporter.getInstance().report(2, time);
    }
    if (result != null && result.getStatus() == 0 && result.getCurrentVideo() != null) {
      // The current player is stopped before prepareVideo and startPlayback run with the new
      // result.
      activity.player.stop();
      activity.mLLLoading.setVisibility(View.GONE);
      activity.prepareVideo();
      VideoDesActivity.startPlayback(activity, result);
    } else {
      activity.mIvLoadingName.setText(activity.getString(R.string.data_error_pop));
      activity.mLLLoading.setClickable(true);
    }
  }
}
