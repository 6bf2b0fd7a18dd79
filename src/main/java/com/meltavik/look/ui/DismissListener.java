package com.meltavik.look.ui;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
  private final VideoDesActivity activity;

  DismissListener(VideoDesActivity activity) {
    this.activity = activity;
  }

  /**
   * Clears the showing flag however the popup was closed, not only through a click.
   */
  @Override public void onDismiss() {
    activity.isTipsShowing = false;
  }
}
