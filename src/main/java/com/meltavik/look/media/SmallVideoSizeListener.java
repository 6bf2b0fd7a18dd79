/*
 * Size listener for the small player view that stores the reported width and height and then asks
 * the view to update its video size.
 */
package com.meltavik.look.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SmallVideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    final SmallVideoPlayerView view;

    SmallVideoSizeListener(SmallVideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        view.videoHeight = height;
        view.videoWidth = width;
        // Called after both fields are set so the update reads the new dimensions.
        view.updateVideoSize();
    }
}
