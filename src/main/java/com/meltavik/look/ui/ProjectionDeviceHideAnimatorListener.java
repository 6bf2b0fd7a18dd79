/*
 * At the end of the hide animation, sets the device list layout to INVISIBLE and then passes the
 * same end event on to an optional second listener.
 */
package com.meltavik.look.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ProjectionDeviceHideAnimatorListener extends AnimatorListenerAdapter {
    final ProjectionActivity activity;
    final AnimatorListenerAdapter endListener;

    ProjectionDeviceHideAnimatorListener(ProjectionActivity activity, AnimatorListenerAdapter endListener) {
        this.activity = activity;
        this.endListener = endListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the layout's space, unlike GONE. The layout is hidden before endListener
        // runs, so that listener already sees it hidden.
        activity.mRlDeviceLayout.setVisibility(View.INVISIBLE);
        // endListener may be null; in that case only the hide happens.
        if (endListener != null) {
            endListener.onAnimationEnd(animation);
        }
    }
}
