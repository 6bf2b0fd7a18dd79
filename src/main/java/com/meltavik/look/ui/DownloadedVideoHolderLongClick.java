/*
 * Long-click binding for a DownloadedVideoActivity VideoHolder; the holder's onLongClick gives the
 * result, and true marks the long click consumed so no normal click follows.
 */
package com.meltavik.look.ui;

import android.view.View;

class DownloadedVideoHolderLongClick implements View.OnLongClickListener {
  final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
  final DownloadedVideoActivity.VideoHolder holder;

  DownloadedVideoHolderLongClick(DownloadedVideoActivity$VideoHolder_ViewBinding binding,
      DownloadedVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClick();
  }
}
