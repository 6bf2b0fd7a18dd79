/*
 * Animator listener for the controller's hide animation: when the animation ends it runs the
 * controller's hidden callback and then dismisses the popup.
 */
package com.meltavik.look.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideAnimationListener extends AnimatorListenerAdapter {

    final MediaController controller;

    HideAnimationListener(MediaController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        controller.onHidden();
        // Dismissal is skipped when the activity is finishing or no popup exists.
        if (!controller.activity.isFinishing() && controller.popup != null) {
            controller.popup.dismiss();
        }
    }
}
