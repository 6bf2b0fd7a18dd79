/*
 * Drives the toolbar's bottom margin from an int animator; for example, animating from -100 to 0
 * moves the margin from 100 pixels below the resting edge up to flush.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class OfflineToolbarShowListener implements ValueAnimator.AnimatorUpdateListener {
    final OfflineCacheActivity activity;

    OfflineToolbarShowListener(OfflineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        params.bottomMargin = animatedValue;
        // Assigning the params back triggers a new layout pass; changing bottomMargin on its own
        // would leave the toolbar where it is.
        activity.mToolBarLayout.setLayoutParams(params);
    }

}
