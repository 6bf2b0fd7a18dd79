/*
 * Error listener for the small player view. It shows the error text, sets play state 7 and stops
 * playback. It then logs the raw extra code and the name of any known constant matching what or
 * extra, and reports the error as handled.
 */
package com.meltavik.look.media;

import com.meltavik.look.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class SmallVideoErrorListener implements IMediaPlayer.OnErrorListener {

    final SmallVideoPlayerView view;

    SmallVideoErrorListener(SmallVideoPlayerView view) {
        this.view = view;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // Text is set before the state change, so it is in place when state 7 updates the view.
        view.mErrorTextView.setText(view.getContext().getString(R.string.video_error));
        view.setVideoPlayState(7);
        // Stops the failed playback right after the error state is set.
        view.stopPlayback();
        // Logged first so codes that match no case below still appear in the log.
        SmallVideoPlayerView.logger.error("extra＝" + extra);
        // Values matching no case log nothing further.
        switch (what) {
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_SERVER_DIED");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_UNKNOWN");
                break;
            case IMediaPlayer.MEDIA_ERROR_IO:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_IO");
                break;
            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_MALFORMED");
                break;
            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_UNSUPPORTED");
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                SmallVideoPlayerView.logger.error("MEDIA_ERROR_TIMED_OUT");
                break;
        }
        // Extra is compared with the player's info constants; values matching none are logged only
        // by the raw line above.
        switch (extra) {
            case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_BUFFERING_END");
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_BUFFERING_START");
                break;
            case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_METADATA_UPDATE");
                break;
            case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_NOT_SEEKABLE");
                break;
            case IMediaPlayer.MEDIA_INFO_UNKNOWN:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_UNKNOWN");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                SmallVideoPlayerView.logger.error("MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
        }
        // Returning true tells the player the error was handled, so, as with Android's MediaPlayer
        // contract, no completion callback follows.
        return true;
    }
}
