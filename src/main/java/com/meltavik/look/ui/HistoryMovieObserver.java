/*
 * Receives a resolved movie for a history entry, hides the loading indicator, copies in the stored
 * lastDuration and hands the result to the activity's static processMovieResult; an error or a
 * rejected result shows a failure toast.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class HistoryMovieObserver implements Observer<MovieResult> {
  final VideoHistoryActivity activity;
  final int lastDuration;

  HistoryMovieObserver(VideoHistoryActivity activity, int lastDuration) {
    this.activity = activity;
    this.lastDuration = lastDuration;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(MovieResult value) {
    handleMovieResult(value);
  }

  @Override
  public void onError(Throwable e) {
    activity.dismissLoading();
    ToastUtil.show(activity.context, "解析地址失败");
  }

  @Override
  public void onComplete() {
  }

  public void handleMovieResult(MovieResult result) {
    activity.dismissLoading();
    if (result != null) {
      // A non-null result must carry a message object here; a null result skips this step and
      // still reaches processMovieResult.
      result.getMsg().setLastDuration(lastDuration);
    }
    if (!VideoHistoryActivity.processMovieResult(activity, result)) {
      ToastUtil.show(activity.context, "解析地址失败");
    }
  }
}
