/*
 * Debounced click handler for the edit control on the downloading-video screen. It forwards the
 * tapped view to that activity's onClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingEditClick extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;

  final DownloadingVideoActivity activity;

  DownloadingEditClick(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only the tapped view reaches onClick; this listener adds no control-specific data of its
    // own.
    activity.onClick(view);
  }
}
