/*
 * Debounced click handler for the back control on the web screen. It forwards the tapped view to
 * WebActivity.back.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebActivityBackClickListener extends DebouncingOnClickListener {
  final WebActivity_ViewBinding binding;

  final WebActivity activity;

  WebActivityBackClickListener(WebActivity_ViewBinding binding, WebActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The back-text listener calls this same method, so both controls behave identically.
    activity.back(view);
  }
}
