// Stand-in for ijkplayer's IjkMediaPlayer: hands every call on to android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/** IMediaPlayer over the platform MediaPlayer, whose callbacks reach the IMediaPlayer listeners. */
public class IjkMediaPlayer implements IMediaPlayer {
    /**
     * Playback runs on the platform decoder, unlike ijkplayer's IjkMediaPlayer, which plays
     * through its own FFmpeg-based native player.
     */
    private final MediaPlayer player = new MediaPlayer();
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;

    public IjkMediaPlayer() {
        Callbacks callbacks = new Callbacks();
        player.setOnPreparedListener(callbacks);
        player.setOnCompletionListener(callbacks);
        player.setOnBufferingUpdateListener(callbacks);
        player.setOnSeekCompleteListener(callbacks);
        player.setOnVideoSizeChangedListener(callbacks);
        // No info listener is registered, so the platform's info events, such as buffering start
        // and end, are dropped.
        player.setOnErrorListener(callbacks);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public void seekTo(long positionMs) {
        // The narrowing cast wraps positions past Integer.MAX_VALUE ms, about 24.8 days, which
        // ijkplayer's long-based seek accepts.
        player.seekTo((int) positionMs);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Passes the platform player's callbacks on with this player as the source. */
    private class Callbacks implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
            MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (onBufferingUpdateListener != null) {
                onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, percent);
            }
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
            }
        }

        /** The platform player reports no sample aspect ratio, so square pixels (1:1) are passed. */
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, width, height, 1, 1);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return onErrorListener != null && onErrorListener.onError(IjkMediaPlayer.this, what, extra);
        }
    }
}
