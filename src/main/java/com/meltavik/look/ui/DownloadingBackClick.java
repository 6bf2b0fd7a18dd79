/*
 * Forwards a debounced click on the downloading screen's back view to the activity's shared
 * onClick, which leaves edit mode first or else closes the screen.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingBackClick extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;
  final DownloadingVideoActivity activity;

  DownloadingBackClick(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
