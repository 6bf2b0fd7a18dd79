/*
 * Moves the history toolbar by setting its bottom margin to each value the animator produces.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class HistoryToolbarHideListener implements ValueAnimator.AnimatorUpdateListener {
  final VideoHistoryActivity activity;

  HistoryToolbarHideListener(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must yield Integer values and the toolbar's params must be margin params, or
    // these casts throw; setLayoutParams re-lays it out.
    int value = (int) animation.getAnimatedValue();
    ViewGroup.MarginLayoutParams lp =
        (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
    lp.bottomMargin = value;
    activity.mToolBarLayout.setLayoutParams(lp);
  }
}
