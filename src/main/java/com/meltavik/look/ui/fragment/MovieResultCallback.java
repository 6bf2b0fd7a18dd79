/*
 * Handles a play-address lookup for MyFragment. It hides the loader, stamps the saved playback
 * position onto the result and hands the result to parsePlayUrl. It toasts a failure when parsing
 * fails or the request errors.
 */
package com.meltavik.look.ui.fragment;

import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultCallback implements Observer<MovieResult> {
  final MyFragment fragment;

  final int position;

  MovieResultCallback(MyFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onNext(MovieResult o) {
    handleMovieResult(o);
  }

  @Override
  public void onError(Throwable e) {
    fragment.hideLoading();
    ToastUtil.show("解析播放地址失败");
  }

  @Override
  public void onComplete() {

  }

  public void handleMovieResult(MovieResult result) {
    // A result that arrives after the fragment is detached is dropped without hiding the loader or
    // showing a toast.
    if (fragment.isAdded()) {
      fragment.hideLoading();
      if (result != null) {
        result.getMsg().setLastDuration(position);
      }

      boolean success = fragment.parsePlayUrl(result);

      if (!success) {
        ToastUtil.show("解析播放地址失败");
      }
    }
  }
}
