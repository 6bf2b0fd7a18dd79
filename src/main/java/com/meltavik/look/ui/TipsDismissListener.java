/*
 * Clears the detail activity's isTipsShowing flag whenever the tips popup is dismissed, however
 * the dismissal happens.
 */
package com.meltavik.look.ui;

import android.widget.PopupWindow;

class TipsDismissListener implements PopupWindow.OnDismissListener {
  private final VideoDesActivity activity;

  TipsDismissListener(VideoDesActivity activity) {
    this.activity = activity;
  }

  @Override public void onDismiss() {
    activity.isTipsShowing = false;
  }
}
