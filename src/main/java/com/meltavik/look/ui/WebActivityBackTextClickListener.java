/*
 * Debounced click handler for the back-text control on the web screen. It forwards the tap to
 * WebActivity.back.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebActivityBackTextClickListener extends DebouncingOnClickListener {
  final WebActivity_ViewBinding binding;

  final WebActivity activity;

  WebActivityBackTextClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // This is the same call as the back listener's; only the view passed differs.
    activity.back(view);
  }
}
