/*
 * Listener that VideoScrollListener attaches to the double-click hint's fade-in animator; it keeps
 * that scroll listener, and at the end of the animation it runs only the adapter's default
 * handling.
 */
package com.meltavik.look.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DoubleClickHintAnimatorListener extends AnimatorListenerAdapter {
  final VideoScrollListener owner;

  DoubleClickHintAnimatorListener(VideoScrollListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
  }
}
