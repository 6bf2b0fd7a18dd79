/*
 * Moves the downloading screen's toolbar layout by copying each animated integer into its bottom
 * margin, so the value animator sets the toolbar's position frame by frame.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class DownloadingToolbarShowListener implements ValueAnimator.AnimatorUpdateListener {
    final DownloadingVideoActivity activity;

    DownloadingToolbarShowListener(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with int values, otherwise it throws
        // ClassCastException.
        int value = (int) animation.getAnimatedValue();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams();
        layoutParams.bottomMargin = value;
        // Setting the params again requests a new layout; changing the field alone would not move
        // the view.
        activity.mToolBarLayout.setLayoutParams(layoutParams);
    }
}
