/*
 * Treats a click as the back key by calling the history activity's onBackPressed, so it behaves
 * like system back.
 */
package com.meltavik.look.ui;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {
  final VideoHistoryActivity activity;

  HistoryBackClickListener(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
