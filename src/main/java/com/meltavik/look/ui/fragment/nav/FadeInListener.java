/*
 * Prepares the cache layout for the fade-in started by CollapseListener. At the start it sets
 * alpha to 0 before making the layout visible, so the layout does not appear at full opacity
 * before the first frame.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class FadeInListener extends AnimatorListenerAdapter {
  final CollapseListener parent;

  FadeInListener(CollapseListener parent) {
    this.parent = parent;
  }

  @Override public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    ViewCompat.setAlpha(parent.parent.fragment.mCacheLayout, 0.f);
    parent.parent.fragment.mCacheLayout.setVisibility(View.VISIBLE);
  }
}
