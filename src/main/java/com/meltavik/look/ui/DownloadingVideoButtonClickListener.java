package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced button clicks to that row's holder, not to the activity, so each list item handles
 * its own tap.
 */
class DownloadingVideoButtonClickListener extends DebouncingOnClickListener {
  final DownloadingVideoActivity$VideoHolder_ViewBinding binding;

  final DownloadingVideoActivity.VideoHolder holder;

  DownloadingVideoButtonClickListener(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
