/*
 * Debounced click handler for the error control in the video player. It sends the tap to
 * onVideoClick, the same method the video-area listener calls.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerErrorClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;

  final VideoPlayerActivity activity;

  VideoPlayerErrorClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This is one of two listeners that reach onVideoClick; the view it passes tells the two calls
    // apart.
    activity.onVideoClick(view);
  }
}
