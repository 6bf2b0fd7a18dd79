/*
 * Slides the history toolbar by writing each animated value into its bottom margin.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class HistoryToolbarShowListener implements ValueAnimator.AnimatorUpdateListener {
  final VideoHistoryActivity activity;

  HistoryToolbarShowListener(VideoHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // Needs an Integer-valued animator and margin layout params, or the casts throw; reapplying
    // the params makes the toolbar lay out again.
    int value = (int) animation.getAnimatedValue();
    ViewGroup.MarginLayoutParams lp =
        (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
    lp.bottomMargin = value;
    activity.mToolBarLayout.setLayoutParams(lp);
  }
}
