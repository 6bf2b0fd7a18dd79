/*
 * Grows the end padding of a history row's text in step with an animation, making room beside it
 * for the check box.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class CheckShowPaddingListener implements ValueAnimator.AnimatorUpdateListener {
  final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  CheckShowPaddingListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // End padding is the check box's layout width times the animated fraction, so 60 px at 0.5
    // gives 30; start, top and bottom become 0.
    ViewCompat.setPaddingRelative(holder.mText, 0, 0, (int) (holder.mCheck.getLayoutParams().width * animator.getAnimatedFraction()), 0);
  }
}
