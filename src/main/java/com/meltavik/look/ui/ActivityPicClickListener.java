/*
 * Forwards each debounced click to the activity's onActivityPicClick, which takes no arguments, so
 * the clicked view is not passed along.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityPicClickListener extends DebouncingOnClickListener {
  final VideoDesActivity_ViewBinding binding;
  final VideoDesActivity activity;

  ActivityPicClickListener(VideoDesActivity_ViewBinding binding, VideoDesActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onActivityPicClick();
  }
}
