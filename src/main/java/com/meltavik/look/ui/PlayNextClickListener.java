package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same target as PlayVideoClickListener, so a second view starts playback through its own
 * debounced listener.
 */
class PlayNextClickListener extends DebouncingOnClickListener {
  private final VideoDesActivity_ViewBinding binding;
  private final VideoDesActivity activity;

  PlayNextClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickPlayVideo(view);
  }
}
