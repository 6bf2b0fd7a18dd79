/*
 * Debounced click handler for the retry control in the video player. It forwards the tap to the
 * activity's shared OnClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerRetryClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;

  final VideoPlayerActivity activity;

  VideoPlayerRetryClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The debounce flag is static across all DebouncingOnClickListener instances, so a second tap
    // on any bound control in the same frame is dropped.
    activity.OnClick(view);
  }
}
