/*
 * Runnable used by the player view's overlay hiding task that sets the brightness overlay view to
 * GONE.
 */
package com.meltavik.look.media;

import android.view.View;

class HideBrightnessTask implements Runnable {

    final SmallVideoPlayerView.HideOverlayTask parent;

    HideBrightnessTask(SmallVideoPlayerView.HideOverlayTask task) {
        this.parent = task;
    }

    @Override
    public void run() {
        parent.view.mVideoBrightnessView.setVisibility(View.GONE);
    }
}
