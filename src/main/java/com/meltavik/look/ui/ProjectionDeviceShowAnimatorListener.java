/*
 * When the show animation starts, makes the device list layout focusable even in touch mode, gives
 * it focus, makes it visible and requests a new layout, so it is shown and focused for the whole
 * animation.
 */
package com.meltavik.look.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionDeviceShowAnimatorListener extends AnimatorListenerAdapter {
    final ProjectionActivity activity;

    ProjectionDeviceShowAnimatorListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.mRlDeviceLayout.setFocusableInTouchMode(true);
        activity.mRlDeviceLayout.setFocusable(true);
        // requestFocusFromTouch puts the view into touch mode first, which needs
        // setFocusableInTouchMode(true) from above to succeed.
        activity.mRlDeviceLayout.requestFocusFromTouch();
        activity.mRlDeviceLayout.requestFocus();
        activity.mRlDeviceLayout.setVisibility(View.VISIBLE);
        activity.mRlDeviceLayout.requestLayout();
    }
}
