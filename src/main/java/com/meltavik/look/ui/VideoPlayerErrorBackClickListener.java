/*
 * Debounced click handler for the back control in the video player's error state. It forwards the
 * tap to the activity's OnClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerErrorBackClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;

  final VideoPlayerActivity activity;

  VideoPlayerErrorBackClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Unlike the error listener, this one goes to OnClick rather than onVideoClick.
    activity.OnClick(view);
  }
}
