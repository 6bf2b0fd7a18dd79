/*
 * Size listener that reads the video size from the player, stores the sample aspect ratio, and
 * reapplies the layout once the size is non-zero.
 */
package com.meltavik.look.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    final VideoPlayerView view;

    VideoPlayerSizeListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // Size comes from the player getters, not from the width and height arguments.
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        view.videoSarNum = sar_num;
        view.videoSarDen = sar_den;
        // A zero width or height leaves the layout unchanged.
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.setVideoLayout(view.videoLayout);
        }
    }
}
