package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.meltavik.look.widget.FilterTabWidget;

/**
 * Same fade sequence as CacheFadeEndListener, but it uses ToolFadeStartListener for the fade-in
 * start.
 */
class ToolFadeEndListener extends AnimatorListenerAdapter {
    final FilterPageChangeListener outer;
    final FilterTabWidget widget;
    final int position;

    ToolFadeEndListener(FilterPageChangeListener outer, FilterTabWidget widget, int  position) {
        this.outer = outer;
        this.widget = widget;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // mCacheLayout is hidden first, before the titles change and mMovieLayout fades in.
        outer.fragment.mCacheLayout.setVisibility(View.INVISIBLE);
        outer.fragment.mTextView1.setText(outer.fragment.title1);
        outer.fragment.mTextView2.setText(outer.fragment.title2);
        // Ends a still-running fade-in so two animators never compete over mMovieLayout's alpha.
        // The view stays hidden until the new fade starts.
        if (outer.fragment.movieAnimator!=null && outer.fragment.movieAnimator.isRunning()) {
            outer.fragment.movieAnimator.end();
            outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        outer.fragment.movieAnimator = ObjectAnimator.ofFloat(outer.fragment.mMovieLayout,"alpha",0,1);
        outer.fragment.movieAnimator.addListener(new ToolFadeStartListener(this));
        outer.fragment.movieAnimator.setDuration(300);
        outer.fragment.movieAnimator.setInterpolator(new FastOutSlowInInterpolator());
        outer.fragment.movieAnimator.start();
        widget.update(HomeDataFragment.getTabData(outer.fragment, position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Hidden while the watched animation runs.
        outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
