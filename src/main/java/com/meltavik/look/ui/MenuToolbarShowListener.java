/*
 * Animator update listener that writes each animated integer into the bottom margin of the menu
 * activity's toolbar layout, so the toolbar moves as the animator runs.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class MenuToolbarShowListener implements ValueAnimator.AnimatorUpdateListener {
  private final VideoMenuActivity activity;

  MenuToolbarShowListener(VideoMenuActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    // Expects an integer-valued animator; a float animator would make this cast fail.
    int value = (int) animation.getAnimatedValue();
    ViewGroup.MarginLayoutParams lp =
        (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
    lp.bottomMargin = value;
    // Setting the params again triggers a new layout; changing the margin field alone would not
    // move the toolbar.
    activity.mToolBarLayout.setLayoutParams(lp);
  }
}
