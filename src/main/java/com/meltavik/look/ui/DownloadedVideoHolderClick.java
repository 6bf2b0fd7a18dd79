/*
 * Butter Knife binding for a DownloadedVideoActivity VideoHolder: DebouncingOnClickListener
 * filters rapid repeat clicks, then doClick passes the view to the holder's onClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedVideoHolderClick extends DebouncingOnClickListener {
  final DownloadedVideoActivity$VideoHolder_ViewBinding binding;
  final DownloadedVideoActivity.VideoHolder holder;

  DownloadedVideoHolderClick(DownloadedVideoActivity$VideoHolder_ViewBinding binding,
      DownloadedVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
