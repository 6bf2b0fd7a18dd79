/*
 * Hides a history row's check view once its animation ends, so the view stays on screen while it
 * animates out and then leaves the layout as GONE.
 */
package com.meltavik.look.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CheckHideAnimatorListener extends AnimatorListenerAdapter {
  private final VideoHistoryActivity.HistoryAdapter.HViewHolder holder;

  CheckHideAnimatorListener(VideoHistoryActivity.HistoryAdapter.HViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    holder.mCheck.setVisibility(View.GONE);
  }
}
