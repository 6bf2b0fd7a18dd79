/*
 * Observer for the detail activity's movie parse request. Each handled outcome first dismisses the
 * loading indicator. Success sends an analytics event and passes the result to handleMovie. A
 * stream error, a null result, a non-zero status or a result that handleMovie rejects ends in
 * parseFailed, which receives the video id and episode number as strings. Errors and bad statuses
 * also send an analytics event tagged with the title and episode.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.MovieResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver implements Observer<MovieResult> {
  private final VideoDesActivity activity;

  MovieResultObserver(VideoDesActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(MovieResult value) {
    handleResult(value);
  }

  @Override public void onError(Throwable e) {
    VideoDesActivity.LOG.error(e);
    activity.dismissLoading();
    HashMap<String, String> map = new HashMap<>();
    // The value joins the title and episode with a colon; for example, title Foo and episode 3
    // give Foo:3.
    map.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.episodeNum);
    MobclickAgent.onEvent(activity.context, "parser_video_error", map);
    VideoDesActivity.parseFailed(activity, activity.videoId + "", activity.episodeNum + "");
  }

  @Override public void onComplete() {
    VideoDesActivity.LOG.info("onCompleted");
  }

  public void handleResult(MovieResult result) {
    // Stops early for a destroyed activity, so no loading state or view is touched.
    if (activity.isDestroyed()) {
      return;
    }
    activity.dismissLoading();
    if (result != null && result.getStatus() == 0) {
      MobclickAgent.onEvent(activity.context, "parser_video_next_success");
      // A false return from handleMovie counts as a parse failure even though the status was 0.
      if (!activity.handleMovie(result, true))
        VideoDesActivity.parseFailed(activity, activity.videoId + "", activity.episodeNum + "");
    } else {
      HashMap<String, String> map = new HashMap<>();
      map.put("video_info", activity.mTvVideoTitle.getText().toString() + ":" + activity.episodeNum);
      MobclickAgent.onEvent(activity.context, "parser_video_next_error", map);
      VideoDesActivity.parseFailed(activity, activity.videoId + "", activity.episodeNum + "");
    }
  }
}
