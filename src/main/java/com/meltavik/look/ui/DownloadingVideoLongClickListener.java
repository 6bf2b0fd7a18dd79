/*
 * Long-press handler for one row of the downloading list; it delegates the press to that row's
 * holder.
 */
package com.meltavik.look.ui;

import android.view.View;

class DownloadingVideoLongClickListener implements View.OnLongClickListener {
  final DownloadingVideoActivity$VideoHolder_ViewBinding binding;

  final DownloadingVideoActivity.VideoHolder holder;

  DownloadingVideoLongClickListener(DownloadingVideoActivity$VideoHolder_ViewBinding binding, DownloadingVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    // The holder's flag is returned unchanged; true consumes the press, so no ordinary click
    // follows it.
    return holder.onLongClick();
  }
}
