/*
 * Debounced click handler for the select-all control on the downloaded-video screen. It calls the
 * activity's selectOrUnselectAllItems directly instead of the shared onClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadedVideoSelectAllClickListener extends DebouncingOnClickListener {
  final DownloadedVideoActivity_ViewBinding binding;

  final DownloadedVideoActivity activity;

  DownloadedVideoSelectAllClickListener(DownloadedVideoActivity_ViewBinding binding, DownloadedVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // A second tap caught by the debounce is dropped, so one quick double tap leads to one call
    // here.
    activity.selectOrUnselectAllItems(view);
  }
}
