/*
 * At the start of the fade-in built by MovieFadeEndListener, this sets mMovieLayout to alpha 0 and
 * only then makes it VISIBLE, so the view appears at zero opacity and the animator raises it.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;

class MovieFadeStartListener extends AnimatorListenerAdapter {
    final MovieFadeEndListener parent;

    MovieFadeStartListener(MovieFadeEndListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        super.onAnimationStart(animation);
        ViewCompat.setAlpha(parent.pageListener.fragment.mMovieLayout, 0);
        parent.pageListener.fragment.mMovieLayout.setVisibility(View.VISIBLE);
    }
}
