/*
 * Debounced click handler for the finish control on the web screen. It calls
 * WebActivity.finish(view), which takes the tapped view.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebActivityFinishClickListener extends DebouncingOnClickListener {
  final WebActivity_ViewBinding binding;

  final WebActivity activity;

  WebActivityFinishClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The close-text listener reaches this same method, differing only by the view argument.
    activity.finish(view);
  }
}
