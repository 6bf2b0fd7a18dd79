/*
 * Buffering listener that passes each buffering percent update on to the view's registered
 * listener, if one is set.
 */
package com.meltavik.look.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    final VideoPlayerView view;

    VideoBufferingListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (view.onBufferingUpdateListener != null) {
            view.onBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
    }
}
