/*
 * Hands each debounced click, with the clicked view, to the activity's clickTopAd.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopAdClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;
  final VideoDesActivity activity;

  TopAdClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTopAd(view);
  }
}
