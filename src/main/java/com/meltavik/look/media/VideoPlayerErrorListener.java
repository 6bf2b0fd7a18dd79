/*
 * Error listener that logs both codes, sets the view's current and target states to -1, refreshes
 * the controller and then calls the view's error listener.
 */
package com.meltavik.look.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoPlayerErrorListener implements IMediaPlayer.OnErrorListener {

    final VideoPlayerView view;

    VideoPlayerErrorListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
        VideoPlayerView.logger.error("framework_err=" + framework_err + "______impl_err=" + impl_err);
        view.currentState = -1;
        // Target state is also set to -1 so later state checks do not resume playback on their
        // own.
        view.targetState = -1;
        if (view.mediaController != null) {
            view.mediaController.updateState(true, false);
        }
        if (view.onErrorListener != null) {
            if (view.onErrorListener.onError(view.mediaPlayer, framework_err, impl_err)) {
                return true;
            }
        }
        // True is returned whether or not the outside listener handles the error.
        return true;
    }
}
