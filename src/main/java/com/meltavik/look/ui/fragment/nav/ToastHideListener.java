/*
 * Hides the fragment's toast layout once the animation this listener is attached to ends.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ToastHideListener extends AnimatorListenerAdapter {
  final HomeDataFragment fragment;

  ToastHideListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // INVISIBLE rather than GONE keeps the layout's space, so nearby views do not shift.
    fragment.mToastLayout.setVisibility(View.INVISIBLE);
  }
}
