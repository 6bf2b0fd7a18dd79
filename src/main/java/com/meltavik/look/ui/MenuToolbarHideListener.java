/*
 * Animates the menu toolbar by setting its bottom margin to each animated value.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class MenuToolbarHideListener implements ValueAnimator.AnimatorUpdateListener {
  final VideoMenuActivity activity;

  MenuToolbarHideListener(VideoMenuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must give Integer values and the params must be margin params, else the casts
    // throw.
    int value = (int) animation.getAnimatedValue();
    ViewGroup.MarginLayoutParams lp =
        (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
    lp.bottomMargin = value;
    activity.mToolBarLayout.setLayoutParams(lp);
  }
}
