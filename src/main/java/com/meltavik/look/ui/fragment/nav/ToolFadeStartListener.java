/*
 * Start callback for the fade-in from ToolFadeEndListener: mMovieLayout is set to alpha 0 before
 * becoming VISIBLE, so the animator, not a leftover alpha, sets its first visible frame.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class ToolFadeStartListener extends AnimatorListenerAdapter {
    final ToolFadeEndListener parent;

    ToolFadeStartListener(ToolFadeEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        ViewCompat.setAlpha(parent.pageListener.fragment.mMovieLayout, 0);
        parent.pageListener.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
