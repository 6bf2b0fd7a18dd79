/*
 * Butter Knife binding for a DownloadingVideoActivity VideoHolder: DebouncingOnClickListener
 * filters rapid repeat clicks, then doClick passes the view to the holder's onClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadingVideoHolderClick extends DebouncingOnClickListener {
  final DownloadingVideoActivity$VideoHolder_ViewBinding binding;
  final DownloadingVideoActivity.VideoHolder holder;

  DownloadingVideoHolderClick(DownloadingVideoActivity$VideoHolder_ViewBinding binding,
      DownloadingVideoActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
