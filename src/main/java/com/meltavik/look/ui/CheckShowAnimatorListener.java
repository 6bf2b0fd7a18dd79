/*
 * Makes a history row's check view visible when its animation starts, so it is shown for the whole
 * animation; the hide listener later sets it back to GONE.
 */
package com.meltavik.look.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CheckShowAnimatorListener extends AnimatorListenerAdapter {
  private final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  CheckShowAnimatorListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    holder.mCheck.setVisibility(View.VISIBLE);
  }
}
