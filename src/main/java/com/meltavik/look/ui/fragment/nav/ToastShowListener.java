/*
 * Shows the fragment's toast layout as its animation begins, and when the animation ends queues a
 * delayed message on the fragment's handler so that MessageHandler hides it later.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToastShowListener extends AnimatorListenerAdapter {
  final HomeDataFragment fragment;

  ToastShowListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    // Making it visible at the start, not the end, lets the animation play on a view that can be
    // seen.
    fragment.mToastLayout.setVisibility(View.VISIBLE);
  }

  @Override public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // message 102 hides the toast again after 5 seconds
    fragment.mHandler.sendEmptyMessageDelayed(102, 5000L);
  }
}
