package com.meltavik.look.ui.fragment.nav;

import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.ui.MainActivity;
import com.meltavik.look.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MovieResultObserver implements Observer<MovieResult>{
  final HomeDataFragment fragment;
  final int position;

  MovieResultObserver(HomeDataFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(MovieResult movieResult) {
    handleResult(movieResult);
  }

  @Override public void onError(Throwable e) {
    // The fragment may be detached by the time the request fails, so the loading dialog and toast
    // need both an activity and a context.
    if(((MainActivity) fragment.getActivity()) != null){
      if(fragment.context!=null){
        ((MainActivity)fragment.getActivity()).dismissLoading();
        ToastUtil.show(fragment.context,"解析地址失败");
      }
    }
  }

  @Override public void onComplete() {

  }

  public void handleResult(MovieResult movieResult) {
    // As in onError, a result that arrives after the fragment is detached is dropped.
    if(fragment.getActivity() == null){
      return;
    }
    ((MainActivity)fragment.getActivity()).dismissLoading();
    // Guards only the next line; a null result, or one without msg, still reaches parseResult.
    if(movieResult!=null && movieResult.getMsg()!=null)
    movieResult.getMsg().setLastDuration(position);
    if (!fragment.parseResult(movieResult)) {
      ToastUtil.show(fragment.context, "解析地址失败");
    }
  }
}
