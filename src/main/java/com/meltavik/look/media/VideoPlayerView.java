package com.meltavik.look.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.meltavik.look.util.LogUtil;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A VideoView-style surface player over an ijkplayer IMediaPlayer. Its states are VideoView's: -1
 * error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed.
 */
public class VideoPlayerView extends SurfaceView implements SurfaceHolder.Callback {
    static LogUtil logger = new LogUtil(VideoPlayerView.class);

    /** What the player screen hears from the view. */
    public interface PlayerCallback {
        /** The surface is back, so playback may go on. */
        void onPlaybackResumed();

        void onControlsShown();

        /** The cast button was tapped; the player is paused. */
        void onCast();
    }

    public PlayerCallback callback;
    public IMediaPlayer.OnPreparedListener preparedListener;
    public IMediaPlayer.OnCompletionListener onCompletionListener;
    public IMediaPlayer.OnErrorListener onErrorListener;
    public IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    public IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    IMediaPlayer mediaPlayer;
    MediaController mediaController;
    SurfaceHolder surfaceHolder;
    int currentState;
    int targetState;
    int videoWidth;
    int videoHeight;
    int videoSarNum;
    int videoSarDen;
    int surfaceWidth;
    int surfaceHeight;
    /** 0 fits the picture inside keeping its aspect, 1 stretches it, 2 crops it keeping its aspect. */
    int videoLayout;
    long seekWhenPrepared;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
        controller.player = this;
    }

    public void setVideoPath(String path) {
        release();
        seekWhenPrepared = 0;
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        IMediaPlayer.OnErrorListener errorListener = new VideoPlayerErrorListener(this);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingListener(this));
        mediaPlayer.setOnVideoSizeChangedListener(new VideoPlayerSizeListener(this));
        mediaPlayer.setOnSeekCompleteListener(new VideoSeekCompleteListener(this));
        currentState = 1;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    /**
     * The state the controls use: 1 idle, 2 preparing, 3 prepared, 4 playing, 5 paused, 6 completed,
     * 7 error. This is the one place where the view's states are translated to it.
     */
    int getPlayState() {
        return currentState == -1 ? 7 : currentState + 1;
    }

    boolean isInPlaybackState() {
        return mediaPlayer != null && currentState >= 2;
    }

    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        targetState = 3;
    }

    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    /** Seeks now, or once prepared; playback goes on after the seek (VideoSeekCompleteListener). */
    public void seekTo(long positionMs) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(positionMs);
            seekWhenPrepared = 0;
            currentState = 3;
        } else {
            seekWhenPrepared = positionMs;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentState = 0;
        targetState = 0;
    }

    /** Sizes the surface to the video in the given layout. */
    public void setVideoLayout(int layout) {
        videoLayout = layout;
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float sar = videoSarNum > 0 && videoSarDen > 0 ? (float) videoSarNum / videoSarDen : 1f;
        fitVideo(this, layout, sar * videoWidth / videoHeight);
        getHolder().setFixedSize(videoWidth, videoHeight);
    }

    /**
     * Sizes a surface in its parent for a picture of the given aspect: layout 0 fits it inside, 1
     * fills the parent, 2 covers the parent (cropped).
     */
    static void fitVideo(View surface, int layout, float aspect) {
        View parent = (View) surface.getParent();
        int width = parent.getWidth();
        int height = parent.getHeight();
        ViewGroup.LayoutParams params = surface.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (layout != 1 && width > 0 && height > 0) {
            if (aspect > (float) width / height == (layout == 0)) {
                params.width = width;
                params.height = (int) (width / aspect);
            } else {
                params.width = (int) (height * aspect);
                params.height = height;
            }
        }
        surface.setLayoutParams(params);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
            if (callback != null) {
                callback.onPlaybackResumed();
            }
        }
    }

    /** Starts playback held back by VideoPreparedListener once the surface has the video's size. */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        if (targetState == 3 && width == videoWidth && height == videoHeight) {
            start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /** Shows the source tag (the channel label) on the controls, or hides it. */
    public void setTagShow(boolean show) {
        if (mediaController != null) {
            mediaController.showChannelText(show);
        }
    }
}
