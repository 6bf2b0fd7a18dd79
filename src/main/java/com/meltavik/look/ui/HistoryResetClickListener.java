/*
 * Leaves edit mode and resets the history on click. The flag is cleared first, so resetHistory
 * already sees isEditMode false.
 */
package com.meltavik.look.ui;

import android.view.View;

class HistoryResetClickListener implements View.OnClickListener {
  final VideoHistoryActivity activity;

  HistoryResetClickListener(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.isEditMode = false;
    VideoHistoryActivity.resetHistory(activity, view);
  }
}
