/*
 * On each animation frame, copies the animator's current integer value into the toolbar's bottom
 * margin in pixels, so the toolbar slides as the value changes.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Same margin update as OfflineToolbarShowListener, for the slide out.
 */
class OfflineToolbarHideListener implements ValueAnimator.AnimatorUpdateListener {
    final OfflineCacheActivity activity;

    OfflineToolbarHideListener(OfflineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as from ValueAnimator.ofInt; a float animator
        // makes this cast throw ClassCastException.
        int animatedValue = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = animatedValue;
        activity.mToolBarLayout.setLayoutParams(params);
    }

}
