package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that passes the clicked view to activity.clickPlayVideo; rapid repeat
 * taps are dropped by the superclass.
 */
class PlayVideoClickListener extends DebouncingOnClickListener {
  private final VideoDesActivity_ViewBinding binding;
  private final VideoDesActivity activity;

  PlayVideoClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickPlayVideo(view);
  }
}
