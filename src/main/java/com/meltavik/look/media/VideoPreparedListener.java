/*
 * Prepared listener that marks the view prepared, sets playing as the target and enables the
 * controller. It then reads the video size, applies any pending seek, and starts playback when the
 * target is still 3 and either no size is known yet or the surface already matches the video size.
 */
package com.meltavik.look.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {

    final VideoPlayerView view;

    VideoPreparedListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        view.currentState = 2;
        view.targetState = 3;
        // The outside listener runs before the seek and start below and sees the states set above.
        if (view.preparedListener != null) {
            view.preparedListener.onPrepared(view.mediaPlayer);
        }
        if (view.mediaController != null) {
            view.mediaController.setEnabled(true);
        }
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();

        long seekToPosition = view.seekWhenPrepared;
        // Zero means no pending seek, so a seek to position zero is never applied here.
        if (seekToPosition != 0L) {
            view.seekTo(seekToPosition);
        }
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.setVideoLayout(view.videoLayout);
            // With a known size, this callback starts playback only once the surface size equals
            // the video size.
            if (view.surfaceWidth == view.videoWidth
                    && view.surfaceHeight == view.videoHeight) {
                // Rechecked because the outside listener or the seek may have changed the target
                // state.
                if (view.targetState == 3) {
                    view.start();
                }
            }
        } else {
            // No size known yet, so playback starts without waiting for the surface.
            if (view.targetState == 3) {
                view.start();
            }
        }
    }
}
