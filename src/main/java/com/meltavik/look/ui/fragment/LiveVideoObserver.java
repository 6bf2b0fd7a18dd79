/*
 * Turns a live stream lookup into playback. On a code-1 response it wraps the play URL as the HD
 * entry of a MovieResult with fixed from and type strings, then starts VideoPlayerActivity with
 * it. A failed response or a stream error shows a toast on the UI thread. onComplete hides the
 * fragment's loading view.
 */
package com.meltavik.look.ui.fragment;

import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.live.LiveVideo;
import com.meltavik.look.ui.VideoPlayerActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LiveVideoObserver implements Observer<LiveVideo> {
   final LiveFragment.LiveAdapter.LiveHolder holder;

   LiveVideoObserver(LiveFragment.LiveAdapter.LiveHolder holder) {
      this.holder = holder;
   }

   public void onNext(LiveVideo value) {
      this.playVideo(value);
   }

   public void onSubscribe(Disposable disposable) {
   }

   public void playVideo(LiveVideo video) {
      // Nothing happens once the fragment is no longer added, so no activity is started from a
      // detached fragment.
      if(this.holder.adapter.fragment.isAdded()) {
         if(video != null && video.getCode() == 1) {
            MovieResult result = new MovieResult();
            MovieResult.MsgInfo msgInfo = new MovieResult.MsgInfo();
            msgInfo.setFrom("直播");
            msgInfo.setType("电影");
            MovieResult.MovieInfo movieInfo = new MovieResult.MovieInfo();
            movieInfo.setUrl(video.getPlayurl());
            msgInfo.setHD(movieInfo);
            result.setMsg(msgInfo);
            VideoPlayerActivity.start(this.holder.adapter.fragment.activity, result);
         } else if(this.holder.adapter.fragment.activity != null) {
            // The toast goes through runOnUiThread because onNext may be delivered off the main
            // thread; a null activity skips it.
            this.holder.adapter.fragment.activity.runOnUiThread(new ParseErrorToastTask(this));
         }
      }

   }

   public void onError(Throwable e) {
      if(this.holder.adapter.fragment.isAdded() && this.holder.adapter.fragment.activity != null) {
         this.holder.adapter.fragment.activity.runOnUiThread(new LiveParseErrorToastTask(this));
      }

   }

   public void onComplete() {
      // Under the Rx contract onComplete does not follow onError, so hideLoading runs only when
      // the stream ends normally.
      this.holder.adapter.fragment.hideLoading();
   }
}
