/*
 * RxJava observer for the play-info request that VideoUrlLoadTask starts. On both the success and
 * error paths it first dismisses the activity's loading indicator. It then either opens
 * VideoCacheActivity with the result or shows the "failed to get episode info" toast.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VPlayResultObserver implements Observer<VPlayResult> {
  final VideoUrlLoadTask task;

  VPlayResultObserver(VideoUrlLoadTask task) {
    this.task = task;
  }

  @Override
  public void onNext(VPlayResult value) {
    onPlayResult(value);
  }

  @Override
  public void onError(Throwable e) {
    task.activity.dismissLoading();
    ToastUtil.show(task.activity.context, "获取剧集信息失败");
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  public void onPlayResult(VPlayResult result) {
    task.activity.dismissLoading();
    // The request counts as failed on a null result, a non-zero status, or a null or empty moves
    // list. A status-0 result with one move goes on to VideoCacheActivity.
    if(result == null || result.getStatus() != 0 || result.getMoves() == null || result.getMoves().size() <= 0) {
      ToastUtil.show(task.activity.context, "获取剧集信息失败");
      return;
    }
    VideoCacheActivity.start(task.activity.context, task.videoId, result, null, null);
  }
}
