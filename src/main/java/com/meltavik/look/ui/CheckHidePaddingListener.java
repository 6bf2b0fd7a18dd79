/*
 * Shrinks a history row's text end padding from the checkbox width down to zero as the
 * ValueAnimator runs, the reverse of CheckShowPaddingListener.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;

class CheckHidePaddingListener implements ValueAnimator.AnimatorUpdateListener {
  private final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  CheckHidePaddingListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    // End padding shrinks from the check width to 0, e.g. width 60 at fraction 0.25 gives 45.
    float fraction = animation.getAnimatedFraction();
    // The width is read from the layout params on every frame, so it must be a fixed pixel size
    // and not MATCH_PARENT or WRAP_CONTENT.
    ViewCompat.setPaddingRelative(holder.mText, 0, 0, (int) ((1 - fraction)
        * holder.mCheck.getLayoutParams().width), 0);
  }
}
