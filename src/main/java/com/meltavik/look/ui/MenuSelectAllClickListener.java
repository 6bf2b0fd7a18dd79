/*
 * Sends each debounced click, with the clicked view, to the menu activity's
 * selectOrUnselectAllItems; taps repeated too quickly are dropped by the library.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuSelectAllClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;
  final VideoMenuActivity activity;

  MenuSelectAllClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectOrUnselectAllItems(view);
  }
}
