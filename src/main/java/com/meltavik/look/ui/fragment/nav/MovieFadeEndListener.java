/*
 * When the animation it listens to ends, this listener restores the vip and library titles. It
 * then replaces the fragment's shared movieAnimator with a 300 ms alpha 0 to 1 fade-in of
 * mMovieLayout and updates the filter tab widget with the tab data for position. Unlike the cache
 * and tool variants, it leaves mCacheLayout's visibility alone. The movie layout is hidden while
 * the watched animation starts.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.meltavik.look.widget.FilterTabWidget;

class MovieFadeEndListener extends AnimatorListenerAdapter {
    final FilterPageChangeListener pageListener;
    final FilterTabWidget widget;
    final int position;

    MovieFadeEndListener(FilterPageChangeListener pageListener, FilterTabWidget widget, int  position) {
        this.pageListener = pageListener;
        this.widget = widget;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        pageListener.fragment.mVipText.setText(pageListener.fragment.vipTitle);
        pageListener.fragment.mLibraryText.setText(pageListener.fragment.libraryTitle);
        // Ending a running fade-in snaps its alpha to 1, so INVISIBLE keeps the layout hidden
        // until MovieFadeStartListener resets alpha and shows it.
        if (pageListener.fragment.movieAnimator!=null && pageListener.fragment.movieAnimator.isRunning()) {
            pageListener.fragment.movieAnimator.end();
            pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        pageListener.fragment.movieAnimator=ObjectAnimator.ofFloat(pageListener.fragment.mMovieLayout,"alpha",0,1);
        pageListener.fragment.movieAnimator.addListener(new MovieFadeStartListener(this));
        pageListener.fragment.movieAnimator.setDuration(300);
        pageListener.fragment.movieAnimator.setInterpolator(new FastOutSlowInInterpolator());
        pageListener.fragment.movieAnimator.start();
        widget.update(HomeDataFragment.getTabData(pageListener.fragment, position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
