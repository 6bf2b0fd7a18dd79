package com.meltavik.look.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Prepares the channel list to take focus and become visible when its show animation starts.
 */
class ChannelListShowAnimatorListener extends AnimatorListenerAdapter {
  final VideoPlayerActivity activity;

  ChannelListShowAnimatorListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // The view must be visible and focusable before the focus requests below, or they are refused.
    activity.mChannelListLayout.setVisibility(View.VISIBLE);
    activity.mChannelListLayout.setFocusableInTouchMode(true);
    activity.mChannelListLayout.setFocusable(true);
    activity.mChannelListLayout.requestFocusFromTouch();
    activity.mChannelListLayout.requestFocus();
    // Relaid out after being made visible, so it is measured as the animation begins.
    activity.mChannelListLayout.requestLayout();
  }
}
