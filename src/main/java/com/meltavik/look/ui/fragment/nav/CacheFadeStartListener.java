/*
 * Prepares the movie layout for the fade-in started by CacheFadeEndListener: alpha is set to 0
 * before the view becomes VISIBLE, so it does not show at full opacity on the first frame.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class CacheFadeStartListener extends AnimatorListenerAdapter {
    final CacheFadeEndListener parent;

    CacheFadeStartListener(CacheFadeEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        super.onAnimationStart(animation);
        ViewCompat.setAlpha(parent.pageListener.fragment.mMovieLayout, 0);
        parent.pageListener.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
