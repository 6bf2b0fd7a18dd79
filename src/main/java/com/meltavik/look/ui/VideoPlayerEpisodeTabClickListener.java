/*
 * Debounced click handler for the episode tab in the video player. It routes the tap to the
 * activity's shared OnClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPlayerEpisodeTabClickListener extends DebouncingOnClickListener {
  final VideoPlayerActivity_ViewBinding binding;

  final VideoPlayerActivity activity;

  VideoPlayerEpisodeTabClickListener(VideoPlayerActivity_ViewBinding binding, VideoPlayerActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is passed through unchanged; nothing else in this call identifies the tab.
    activity.OnClick(view);
  }
}
