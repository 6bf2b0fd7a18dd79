/*
 * Hands each debounced click on its view to the menu activity's shared onClick, which receives the
 * clicked view.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuBackClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;
  final VideoMenuActivity activity;

  MenuBackClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
