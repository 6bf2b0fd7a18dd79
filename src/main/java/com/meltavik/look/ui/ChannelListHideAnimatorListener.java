/*
 * Hides the player activity's channel list once an animation ends, then hands the same end event
 * to an optional chained listener.
 */
package com.meltavik.look.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ChannelListHideAnimatorListener extends AnimatorListenerAdapter {
  final VideoPlayerActivity activity;
  final AnimatorListenerAdapter adapter;

  ChannelListHideAnimatorListener(VideoPlayerActivity activity, AnimatorListenerAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // INVISIBLE keeps the list's space in the layout, and it is set only at the end so the list
    // stays visible while animating.
    activity.mChannelListLayout.setVisibility(View.INVISIBLE);
    if (adapter != null) {
      adapter.onAnimationEnd(animation);
    }
  }
}
