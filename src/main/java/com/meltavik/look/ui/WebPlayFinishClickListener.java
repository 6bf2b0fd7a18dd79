/*
 * Debounced click handler for the finish control on the web-play screen. It forwards the tapped
 * view to WebPlayActivity.finish.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebPlayFinishClickListener extends DebouncingOnClickListener {
  final WebPlayActivity_ViewBinding binding;

  final WebPlayActivity activity;

  WebPlayFinishClickListener(WebPlayActivity_ViewBinding binding, WebPlayActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This is the one-argument finish that takes the view, not the no-argument Activity.finish().
    activity.finish(view);
  }
}
