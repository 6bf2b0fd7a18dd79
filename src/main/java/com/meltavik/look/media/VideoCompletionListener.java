/*
 * Completion listener that sets the view's current and target states to 5, refreshes the
 * controller, then notifies the view's own completion listener.
 */
package com.meltavik.look.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {

    final VideoPlayerView view;

    VideoCompletionListener(VideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        VideoPlayerView.logger.info("onCompletion");
        view.currentState = 5;
        view.targetState = 5;
        if (view.mediaController != null) {
            // Runs before the outside listener so the controller already shows the new state.
            view.mediaController.updateState(true, false);
        }
        if (view.onCompletionListener != null) {
            // Passes the view's player, not the callback argument.
            view.onCompletionListener.onCompletion(view.mediaPlayer);
        }
    }
}
