/*
 * Debounced click handler for the history delete control; it shares OnCLick with the edit
 * control's handler, so only the passed view tells the two apart.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryDeleteClickListener extends DebouncingOnClickListener {
  private final VideoHistoryActivity_ViewBinding binding;
  private final VideoHistoryActivity activity;

  HistoryDeleteClickListener(VideoHistoryActivity_ViewBinding binding,
      VideoHistoryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.OnCLick(view);
  }
}
