/*
 * Runnable used by the player view's overlay hiding task that hides the progress change overlay
 * and clears the view's changing flag.
 */
package com.meltavik.look.media;

import android.view.View;

class HideChangeProgressTask implements Runnable {

    final SmallVideoPlayerView.HideOverlayTask parent;

    HideChangeProgressTask(SmallVideoPlayerView.HideOverlayTask task) {
        this.parent = task;
    }

    @Override
    public void run() {
        parent.view.mVideoChangeProgressView.setVisibility(View.GONE);
        // Cleared here so progress changing is marked finished only once the overlay is gone.
        parent.view.changingProgress = false;
    }
}
