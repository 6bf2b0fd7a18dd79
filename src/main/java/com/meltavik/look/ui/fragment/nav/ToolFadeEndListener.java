/*
 * When the animation it listens to ends, this listener hides mCacheLayout and restores the vip and
 * library titles. It then swaps the fragment's shared movieAnimator for a 300 ms fade-in of
 * mMovieLayout from alpha 0 to 1 and refreshes the filter tab widget with the data for position.
 * ToolFadeStartListener shows the layout at alpha 0 when that fade-in starts, and the layout stays
 * hidden while the watched animation starts.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.meltavik.look.widget.FilterTabWidget;

class ToolFadeEndListener extends AnimatorListenerAdapter {
    final FilterPageChangeListener pageListener;
    final FilterTabWidget widget;
    final int position;

    ToolFadeEndListener(FilterPageChangeListener pageListener, FilterTabWidget widget, int  position) {
        this.pageListener = pageListener;
        this.widget = widget;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        pageListener.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        pageListener.fragment.mVipText.setText(pageListener.fragment.vipTitle);
        pageListener.fragment.mLibraryText.setText(pageListener.fragment.libraryTitle);
        // end() finishes a running fade-in at alpha 1, which would show the layout fully, so it is
        // made INVISIBLE until the new animator's start callback takes over.
        if (pageListener.fragment.movieAnimator!=null && pageListener.fragment.movieAnimator.isRunning()) {
            pageListener.fragment.movieAnimator.end();
            pageListener.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        pageListener.fragment.movieAnimator = ObjectAnimator.ofFloat(pageListener.fragment.mMovieLayout,"alpha",0,1);
        pageListener.fragment.movieAnimator.addListener(new ToolFadeStartListener(this));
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
