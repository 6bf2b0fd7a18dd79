/*
 * Global layout listener that calls GuideActivity.adjustGuideLayout on every layout pass while it
 * stays registered.
 */
package com.meltavik.look.ui;

import android.view.ViewTreeObserver;

class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  final GuideActivity activity;

  GuideLayoutListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout() {
    activity.adjustGuideLayout();
  }
}
