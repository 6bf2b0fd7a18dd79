/*
 * Runnable that reveals the channel text view with the controller's transition.
 */
package com.meltavik.look.media;

import android.support.transition.TransitionManager;
import android.view.View;

class ShowChannelTextTask implements Runnable {

    final MediaController controller;

    ShowChannelTextTask(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Must run before the visibility change so the transition records the before state and
        // animates it.
        TransitionManager.beginDelayedTransition(controller.ll_media_controller_channel, controller.transition);
        // Setting VISIBLE after the transition starts is what gets animated.
        controller.tv_media_controller_channel_text.setVisibility(View.VISIBLE);
    }
}
