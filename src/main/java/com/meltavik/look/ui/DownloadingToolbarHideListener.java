/*
 * Writes each animated Integer value into the tool bar's bottom margin and sets the params back so
 * the bar moves; slide drives it from 0 down to minus the bar's height to hide it.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class DownloadingToolbarHideListener implements ValueAnimator.AnimatorUpdateListener {

  final DownloadingVideoActivity activity;

  DownloadingToolbarHideListener(DownloadingVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {

    int value = (int) animation.getAnimatedValue();
    ViewGroup.MarginLayoutParams marginLayoutParams =
      (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
    marginLayoutParams.bottomMargin = value;

    activity.mToolBarLayout.setLayoutParams(marginLayoutParams);
  }
}
