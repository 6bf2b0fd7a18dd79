/*
 * Reacts to page changes in the home pager. It logs a tab-tracking event for the first five pages,
 * then animates the filter bar and the cache and movie layouts toward the look of the new page.
 * The fragment keeps only one AnimatorSet: each selection cancels a running one and stores its
 * replacement, and the end listener attached to the set finishes the visibility changes. The
 * fragment's lastPosition is updated after each selection, so the next call can tell which
 * direction the user moved.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

import com.meltavik.look.AppTracker;
import com.meltavik.look.widget.FilterTabWidget;

class FilterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HomeDataFragment fragment;

    FilterPageChangeListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // A new width wrapper around the filter layout is made on every selection. ObjectAnimator
        // drives its width property, and the end listeners receive the same wrapper.
        final FilterTabWidget filterWrapper = new FilterTabWidget(fragment.mFilterLayout);
        // Positions 0 to 4 map to tracking ids 1, 2, 18, 3 and 4; later positions are not tracked.
        switch (position) {
            case 0:
                AppTracker.getInstance().trackTab(1);
                break;
            case 1:
                AppTracker.getInstance().trackTab(2);
                break;
            case 2:
                AppTracker.getInstance().trackTab(18);
                break;
            case 3:
                AppTracker.getInstance().trackTab(3);
                break;
            case 4:
                AppTracker.getInstance().trackTab(4);
                break;
            default:
                break;
        }
        switch (position) {
            case 0:
                // The running set loses its listeners, then is cancelled, before it is replaced, so
                // its end handlers cannot undo the new animation's visibility changes and it stops
                // animating.
                if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                    fragment.animatorSet.removeAllListeners();
                    fragment.animatorSet.cancel();
                    fragment.animatorSet = null;
                }
                // First page: the movie layout fades out while the filter shrinks to baseWidth.
                // CollapseListener then fades the cache layout in, so the full change takes 300 ms
                // plus 300 ms.
                ObjectAnimator alphaObjAnim = ObjectAnimator.ofFloat(fragment.mMovieLayout, "alpha", 1.0f, 0.f);
                alphaObjAnim.addUpdateListener(new FilterFadeListener(this));
                fragment.animatorSet = new AnimatorSet();
                // ofInt with a single value uses it as the end width, and the start is read from
                // the wrapper's current width.
                fragment.animatorSet.playTogether(alphaObjAnim, ObjectAnimator.ofInt(filterWrapper, "width",
                        fragment.baseWidth));
                fragment.animatorSet.addListener(new CollapseListener(this, filterWrapper));
                fragment.animatorSet.setDuration(300);
                fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                fragment.animatorSet.start();
                break;
            case 1:
                // Coming back to the second page from a later page only animates the width.
                // Arriving from the first page also fades the cache layout out and starts the
                // width from baseWidth.
                if (fragment.lastPosition > position) {
                    if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                        fragment.animatorSet.removeAllListeners();
                        fragment.animatorSet.cancel();
                        fragment.animatorSet = null;
                    }
                    fragment.animatorSet = new AnimatorSet();
                    fragment.animatorSet.playTogether(ObjectAnimator.ofInt(filterWrapper, "width",
                            fragment.getTabWidth(position)));
                    fragment.animatorSet.addListener(new MovieFadeEndListener(this, filterWrapper, position));
                    fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    fragment.animatorSet.setDuration(300);
                    fragment.animatorSet.start();
                } else {
                    if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                        fragment.animatorSet.removeAllListeners();
                        fragment.animatorSet.cancel();
                        fragment.animatorSet = null;
                    }
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(fragment.mCacheLayout, "alpha", 1.0f, 0.f);
                    alphaAnim.addUpdateListener(new FilterAlphaUpdateListener(this));
                    fragment.animatorSet = new AnimatorSet();
                    fragment.animatorSet.playTogether(alphaAnim, ObjectAnimator.ofInt(filterWrapper,
                            "width", fragment.baseWidth, fragment.getTabWidth(position)));
                    fragment.animatorSet.addListener(new CacheFadeEndListener(this, filterWrapper, position));
                    fragment.animatorSet.setDuration(300);
                    fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                    fragment.animatorSet.start();
                }
                break;
            default:
                if (fragment.animatorSet != null && fragment.animatorSet.isRunning()) {
                    fragment.animatorSet.removeAllListeners();
                    fragment.animatorSet.cancel();
                    fragment.animatorSet = null;
                }
                fragment.animatorSet = new AnimatorSet();
                ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(fragment.mCacheLayout,
                        "alpha", 1.0f, 0.f);
                // When leaving the first page, the cache fade also drives FilterAlphaUpdater. From
                // any other page the cache layout is hidden at once, so its fade is never seen.
                if (fragment.lastPosition == 0) {
                    valueAnimator.addUpdateListener(new FilterAlphaUpdater(this));
                } else {
                    fragment.mCacheLayout.setVisibility(View.INVISIBLE);
                }
                fragment.animatorSet.playTogether(valueAnimator, ObjectAnimator.ofInt(filterWrapper,
                        "width", fragment.getTabWidth(position)));
                fragment.animatorSet.addListener(new ToolFadeEndListener(this, filterWrapper, position));
                fragment.animatorSet.setInterpolator(new FastOutSlowInInterpolator());
                fragment.animatorSet.setDuration(300);
                fragment.animatorSet.start();
                break;
        }
        // Recorded after the animations are chosen, so the checks above compare against the
        // previous page.
        fragment.lastPosition = position;
    }
}
