/*
 * Observer for the episode list request started from the detail activity. A non-null result with
 * status 0 and at least one entry in getMoves opens the cache screen for this video. A stream
 * error or any other result dismisses loading and shows the same failure toast.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayResultObserver implements Observer<VPlayResult> {
  private final VideoDesActivity activity;

  PlayResultObserver(VideoDesActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(VPlayResult value) {
    handleResult(value);
  }

  @Override public void onError(Throwable e) {
    activity.dismissLoading();
    ToastUtil.show(activity.context, "获取剧集信息失败");
    VideoDesActivity.LOG.error(e);
  }

  @Override public void onComplete() {
    VideoDesActivity.LOG.info("downloadVideo onCompleted");
  }

  public void handleResult(VPlayResult result) {
    // A destroyed activity gets no loading change, toast or navigation.
    if (activity.isDestroyed()) {
      return;
    }
    activity.dismissLoading();
    if (result != null
        && result.getStatus() == 0
        && result.getMoves() != null
        && result.getMoves()
        .size()
        > 0) {
      if (result.getMoves().size() > 0) {
        // Without videoInfo, the type falls back to a fixed default string and the title passed on
        // is null.
        String videoType = activity.videoInfo != null
            ? activity.videoInfo.getType() : "剧集";
        String mName = activity.videoInfo != null ? activity.videoInfo.getTitle() : null;
        // The video id is turned into a string by concatenation with an empty string before it is
        // passed on.
        VideoCacheActivity.start(activity.context, "" + activity.videoId, result, videoType,
            mName);
      } else {
        ToastUtil.show(activity.context, "获取剧集信息失败");
      }
    } else {
      ToastUtil.show(activity.context, "获取剧集信息失败");
    }
  }
}
