/*
 * Debounced click handler that forwards a tap to the detail activity's goBack; the base class
 * drops repeated taps before doClick runs.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDesBackClickListener extends DebouncingOnClickListener {
  private final VideoDesActivity_ViewBinding binding;
  private final VideoDesActivity activity;

  VideoDesBackClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goBack(view);
  }
}
