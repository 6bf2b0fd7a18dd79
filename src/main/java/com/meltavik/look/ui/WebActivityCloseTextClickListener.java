/*
 * Debounced click handler for the close-text control on the web screen. It forwards the tap to
 * WebActivity.finish(view).
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebActivityCloseTextClickListener extends DebouncingOnClickListener {
  final WebActivity_ViewBinding binding;

  final WebActivity activity;

  WebActivityCloseTextClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The finish listener calls this same overload, so both controls end up in one method.
    activity.finish(view);
  }
}
