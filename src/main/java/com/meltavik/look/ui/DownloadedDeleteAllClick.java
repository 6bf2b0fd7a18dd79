/*
 * Butter Knife binding for DownloadedVideoActivity's delete-all view: DebouncingOnClickListener
 * filters rapid repeat clicks, then doClick passes the view to deleteAllSelectedItems.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedDeleteAllClick extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;
  final DownloadedVideoActivity activity;

  DownloadedDeleteAllClick(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.deleteAllSelectedItems(view);
  }
}
