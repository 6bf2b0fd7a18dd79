/*
 * Routes each debounced click to the menu activity's shared onClick, passing the clicked view
 * along.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuEditClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity_ViewBinding binding;
  final VideoMenuActivity activity;

  MenuEditClickListener(VideoMenuActivity_ViewBinding binding, VideoMenuActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
