/*
 * Debounced click handler for the channel-list close control in the video player. It forwards the
 * tap to the activity's OnClick, which several sibling listeners share.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerChannelListCloseClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;

  final VideoPlayerActivity activity;

  VideoPlayerChannelListCloseClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is the only argument, so it is the only thing that varies between these
    // shared calls.
    activity.OnClick(view);
  }
}
