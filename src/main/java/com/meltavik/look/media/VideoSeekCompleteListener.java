/*
 * Seek completion listener that resumes playback on the player and then notifies the view's own
 * seek listener, if set.
 */
package com.meltavik.look.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoSeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    final VideoPlayerView view;

    VideoSeekCompleteListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        // Resumes playback after every completed seek, even one made while paused.
        mp.start();
        if (view.onSeekCompleteListener != null) {
            view.onSeekCompleteListener.onSeekComplete(mp);
        }
    }
}
