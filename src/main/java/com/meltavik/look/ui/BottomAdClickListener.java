/*
 * Passes each debounced click, with the clicked view, to the activity's clickBottomAd; the library
 * drops rapid repeat taps before doClick runs.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomAdClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;
  final VideoDesActivity activity;

  BottomAdClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickBottomAd(view);
  }
}
