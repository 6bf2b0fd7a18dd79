/*
 * Tracks VideoFragment's visible row range as the list scrolls, shows a one-time double-click
 * hint, and stops playback when the playing row leaves that range. firstVisible and lastVisible
 * are rewritten on every scroll and read by the range check at the end.
 */
package com.meltavik.look.ui.fragment;

import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meltavik.look.AppContext;
import com.meltavik.look.media.MediaPlayerManager;

class VideoScrollListener extends RecyclerView.OnScrollListener {
  final VideoFragment fragment;

  VideoScrollListener(VideoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // The cast requires a LinearLayoutManager or a subclass of it; any other manager throws
    // ClassCastException here.
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    fragment.firstVisible = layoutManager.findFirstVisibleItemPosition();
    fragment.lastVisible = layoutManager.findLastVisibleItemPosition();
    // The stored flag defaults to true and is cleared before the animation starts, so the hint
    // fades in only the first time a row past position 6 becomes visible.
    if (fragment.lastVisible > 6 && AppContext.getBoolean("video_double_click", true)) {
      AppContext.putBoolean("video_double_click", false);
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fragment.mDoubleClick, "alpha", 0, 1);
      objectAnimator.setDuration(300L);
      objectAnimator.addListener(new DoubleClickHintAnimatorListener(this));
      objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
      objectAnimator.start();
    }

    // Stop playback once the playing item has left the visible range
    if (fragment.playingIndex < fragment.firstVisible
        || fragment.playingIndex > fragment.lastVisible) {
      MediaPlayerManager.getInstance().stop();
    }
  }
}
