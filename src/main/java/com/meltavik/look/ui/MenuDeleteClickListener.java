/*
 * Passes each debounced click, with its view, to the menu activity's deleteAllSelectedItems; rapid
 * repeat taps are dropped by the library.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuDeleteClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;
  final VideoMenuActivity activity;

  MenuDeleteClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.deleteAllSelectedItems(view);
  }
}
