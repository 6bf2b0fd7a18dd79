/*
 * Runnable used by the player view's overlay hiding task that sets the volume overlay view to
 * GONE.
 */
package com.meltavik.look.media;

import android.view.View;

class HideVolumeTask implements Runnable {

    final SmallVideoPlayerView.HideOverlayTask parent;

    HideVolumeTask(SmallVideoPlayerView.HideOverlayTask task) {
        this.parent = task;
    }

    @Override
    public void run() {
        parent.view.mVideoVolumeView.setVisibility(View.GONE);
    }
}
