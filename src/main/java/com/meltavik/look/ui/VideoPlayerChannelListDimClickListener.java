/*
 * Debounced click handler for the channel-list dim control in the video player. It forwards the
 * tap to the activity's shared OnClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerChannelListDimClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;

  final VideoPlayerActivity activity;

  VideoPlayerChannelListDimClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This has the same target as the channel-list close listener, so the two controls reach one
    // method and differ only by their view.
    activity.OnClick(view);
  }
}
