/*
 * Passes each debounced click, with the clicked view, to the activity's clickMiddleAd; rapid
 * repeat taps are dropped by the library.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MiddleAdClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;
  final VideoDesActivity activity;

  MiddleAdClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickMiddleAd(view);
  }
}
