/*
 * Debounced click handler for the back control on the downloaded-video screen. It forwards the
 * tapped view to the activity's onClick method.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedVideoBackClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;

  final DownloadedVideoActivity activity;

  DownloadedVideoBackClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The cache-more listener calls this same onClick, so the view argument is the only thing that
    // differs between the two calls.
    activity.onClick(view);
  }
}
