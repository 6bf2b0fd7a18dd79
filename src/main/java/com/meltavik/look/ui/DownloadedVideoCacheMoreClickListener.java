/*
 * Debounced click handler for the cache-more control on the downloaded-video screen. It hands the
 * tap to the activity's onClick, the same method the back listener calls.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedVideoCacheMoreClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;

  final DownloadedVideoActivity activity;

  DownloadedVideoCacheMoreClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view passed here is the only argument, so it alone separates this tap from a back tap
    // inside onClick.
    activity.onClick(view);
  }
}
