/*
 * When the animation it listens to ends, this listener restores the vip and library titles and
 * hides mCacheLayout. It then replaces the fragment's shared movieAnimator with a 300 ms alpha 0
 * to 1 fade-in of mMovieLayout and updates the filter tab widget with the tab data for position.
 * CacheFadeStartListener makes the movie layout visible at alpha 0 when that fade-in starts.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.meltavik.look.widget.FilterTabWidget;

class CacheFadeEndListener extends AnimatorListenerAdapter {
    final FilterPageChangeListener pageListener;
    final FilterTabWidget widget;
    final int position;

    CacheFadeEndListener(FilterPageChangeListener pageListener, FilterTabWidget widget, int  position) {
        this.pageListener = pageListener;
        this.widget = widget;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        pageListener.fragment.mVipText.setText(pageListener.fragment.vipTitle);
        pageListener.fragment.mLibraryText.setText(pageListener.fragment.libraryTitle);
        pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        // end() jumps a still-running fade-in to its final alpha, so the layout is set INVISIBLE
        // to stay hidden until the new animator's start callback resets alpha to 0.
        if (pageListener.fragment.movieAnimator!=null && pageListener.fragment.movieAnimator.isRunning()) {
            pageListener.fragment.movieAnimator.end();
            pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        pageListener.fragment.movieAnimator = ObjectAnimator.ofFloat(pageListener.fragment.mMovieLayout,"alpha",0,1);
        pageListener.fragment.movieAnimator.addListener(new CacheFadeStartListener(this));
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
