package com.meltavik.look.ui.fragment.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.meltavik.look.widget.FilterTabWidget;

/**
 * When a fade-out ends, this sets both titles and fades mMovieLayout back in over 300 ms. It then
 * refreshes the widget with the tab data for position.
 */
class MovieFadeEndListener extends AnimatorListenerAdapter {
    final FilterPageChangeListener outer;
    final FilterTabWidget widget;
    final int position;

    MovieFadeEndListener(FilterPageChangeListener outer, FilterTabWidget widget, int  position) {
        this.outer = outer;
        this.widget = widget;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        outer.fragment.mTextView1.setText(outer.fragment.title1);
        outer.fragment.mTextView2.setText(outer.fragment.title2);
        // A fade-in that is still running is ended first, so two animators never drive
        // mMovieLayout's alpha at once. The view stays hidden until the new fade starts.
        if (outer.fragment.movieAnimator!=null && outer.fragment.movieAnimator.isRunning()) {
            outer.fragment.movieAnimator.end();
            outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
        }
        outer.fragment.movieAnimator=ObjectAnimator.ofFloat(outer.fragment.mMovieLayout,"alpha",0,1);
        outer.fragment.movieAnimator.addListener(new MovieFadeStartListener(this));
        outer.fragment.movieAnimator.setDuration(300);
        outer.fragment.movieAnimator.setInterpolator(new FastOutSlowInInterpolator());
        outer.fragment.movieAnimator.start();
        widget.update(HomeDataFragment.getTabData(outer.fragment, position));
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Hidden while the watched animation runs. MovieFadeStartListener shows it again at alpha
        // 0.
        outer.fragment.mMovieLayout.setVisibility(View.INVISIBLE);
    }
}
