/*
 * Listener for the collapse animation that runs when the first filter page is selected. When the
 * animation starts, it hides the cache layout. When it ends, it starts a 300 ms fade-in of the
 * cache layout, hides the movie layout and sets the filter width to its base value.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.meltavik.look.widget.FilterTabWidget;

class CollapseListener extends AnimatorListenerAdapter {
    final FilterPageChangeListener parent;
    final FilterTabWidget filterWrapper;

    CollapseListener(FilterPageChangeListener parent, FilterTabWidget filterWrapper) {
        this.parent = parent;
        this.filterWrapper = filterWrapper;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        parent.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A fade still running from an earlier collapse is ended and its layout hidden again, so
        // only the new animator drives the alpha.
        if (parent.fragment.cacheAnimator != null && parent.fragment.cacheAnimator.isRunning()) {
            parent.fragment.cacheAnimator.end();
            parent.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        }
        // The new animator is stored on the fragment so that a later collapse can find it and end
        // it.
        parent.fragment.cacheAnimator = ObjectAnimator.ofFloat(parent.fragment.mCacheLayout, "alpha", 0.f, 1.0f);
        parent.fragment.cacheAnimator.addListener(new FadeInListener(this));
        parent.fragment.cacheAnimator.setDuration(300);
        parent.fragment.cacheAnimator.setInterpolator(new FastOutSlowInInterpolator());
        parent.fragment.cacheAnimator.start();
        parent.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        filterWrapper.setWidth(parent.fragment.baseWidth);
    }
}
