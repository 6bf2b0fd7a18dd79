/*
 * Butter Knife binding for DownloadingVideoActivity's select-all view: DebouncingOnClickListener
 * filters rapid repeat clicks, then doClick passes the view to selectOrUnSelectAllItems.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingSelectAllClick extends DebouncingOnClickListener {
  final DownloadingVideoActivity_ViewBinding binding;
  final DownloadingVideoActivity activity;

  DownloadingSelectAllClick(DownloadingVideoActivity_ViewBinding binding, DownloadingVideoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectOrUnSelectAllItems(view);
  }
}
