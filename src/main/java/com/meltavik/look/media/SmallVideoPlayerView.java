/*
 * Plays a single URL inline in an IjkMediaPlayer on its own SurfaceView, with touch gestures for
 * brightness, volume and seeking. setVideoPath releases any old player, builds a new one and
 * prepares it asynchronously; onPrepared then starts it, and onCompletion or the error listener
 * move playState on. Every state change goes through setVideoPlayState, which keeps the state
 * button's label and the error text in step with playState. The surface callbacks attach the
 * player's display whenever a surface exists, so a player created before its surface still gets a
 * picture. Swipe overlays are shown during a gesture and hidden by a delayed task after it.
 */
package com.meltavik.look.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.ui.FullScreenPlayVideoActivity;
import com.meltavik.look.util.LogUtil;

import java.io.IOException;

import butterknife.ButterKnife;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The inline player: play/pause, back, full screen and rotate buttons, an error text that retries
 * on a tap, and swipes for brightness (left half), volume (right half) and seeking (sideways).
 * Play states as {@link VideoPlayerView#getPlayState()}.
 */
public class SmallVideoPlayerView extends FrameLayout implements SurfaceHolder.Callback,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener {
    static LogUtil logger = new LogUtil(SmallVideoPlayerView.class);
    /**
     * Values of swipe; 0 means no direction has been chosen yet in the current gesture.
     */
    static final int SWIPE_BRIGHTNESS = 1;
    static final int SWIPE_VOLUME = 2;
    static final int SWIPE_SEEK = 3;

    final AudioManager audioManager;
    /**
     * The distance in pixels a finger must move before a touch counts as a swipe.
     */
    final int touchSlop;
    final HideOverlayTask hideOverlays = new HideOverlayTask();
    IMediaPlayer player;
    SurfaceHolder surfaceHolder;
    String path;
    /**
     * Starts at 1 (idle); the values follow VideoPlayerView#getPlayState.
     */
    int playState = 1;
    int videoWidth;
    int videoHeight;
    boolean changingProgress;
    int swipe;
    float downX;
    float downY;
    /**
     * Gesture start values, taken at ACTION_DOWN; each move is applied to these, not to the
     * previous move.
     */
    float startBrightness;
    int startVolume;
    /**
     * -1 when there was nothing to seek in at ACTION_DOWN, which turns off seeking for that
     * gesture.
     */
    long startPosition;
    long seekTarget;

    SurfaceView mSurfaceView;
    TextView mErrorTextView;
    TextView mStateView;
    TextView mVideoBrightnessView;
    TextView mVideoVolumeView;
    TextView mVideoChangeProgressView;

    /** Hides the swipe overlays a moment after the finger leaves. */
    class HideOverlayTask implements Runnable {
        final SmallVideoPlayerView view = SmallVideoPlayerView.this;

        @Override
        public void run() {
            // Each overlay is hidden by its own posted task.
            view.post(new HideBrightnessTask(this));
            view.post(new HideVolumeTask(this));
            view.post(new HideChangeProgressTask(this));
        }
    }

    public SmallVideoPlayerView(Context context) {
        super(context);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The layout must be inflated before bind so the ids exist, and bound before the surface
        // callback is added, since mSurfaceView is set by the binding.
        inflate(context, R.layout.view_small_video_player, this);
        ButterKnife.bind(this);
        mSurfaceView.getHolder().addCallback(this);
    }

    public void setVideoPath(String path) {
        this.path = path;
        // Releases any earlier player first; if the state was 7 it is kept here, then overwritten
        // by state 2 below, which hides the error text.
        stopPlayback();
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        IMediaPlayer.OnErrorListener errorListener = new SmallVideoErrorListener(this);
        player.setOnErrorListener(errorListener);
        player.setOnVideoSizeChangedListener(new SmallVideoSizeListener(this));
        setVideoPlayState(2);
        try {
            player.setDataSource(path);
            // surfaceHolder is null if the surface has not been created yet; surfaceCreated
            // attaches it later.
            player.setDisplay(surfaceHolder);
            player.prepareAsync();
        } catch (IOException e) {
            // An open failure goes through the same error listener the player reports to, so both
            // kinds of failure end up on one path.
            errorListener.onError(player, IMediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    void setVideoPlayState(int state) {
        playState = state;
        // The button shows the pause label only while playing (4) and the play label in every
        // other state.
        mStateView.setText(state == 4 ? R.string.media_pause : R.string.media_play);
        mErrorTextView.setVisibility(state == 7 ? VISIBLE : GONE);
    }

    /** Resumes, or opens the video again once stopped. */
    public void start() {
        // A null player means playback was stopped or released, so the video is opened again from
        // the saved path.
        if (player == null) {
            setVideoPath(path);
        } else if (playState == 5 || playState == 6) {
            player.start();
            setVideoPlayState(4);
        }
    }

    public void pause() {
        if (playState == 4) {
            player.pause();
            setVideoPlayState(5);
        }
    }

    /** Releases the player; an error stays shown, anything else goes idle. */
    public void stopPlayback() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playState != 7) {
            setVideoPlayState(1);
        }
    }

    void updateVideoSize() {
        // Both sides must be known and non-zero before the aspect ratio is taken, e.g. 1280×720
        // gives 1.78, fitted inside with layout 0.
        if (videoWidth > 0 && videoHeight > 0) {
            VideoPlayerView.fitVideo(mSurfaceView, 0, (float) videoWidth / videoHeight);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Starts as soon as preparation ends, so opening a path always leads into playback.
        mp.start();
        setVideoPlayState(4);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        setVideoPlayState(6);
    }

    void errorOnclick() {
        setVideoPath(path);
    }

    /** Plays the video full screen, or leaves full screen. */
    void onFullClick() {
        if (getContext() instanceof FullScreenPlayVideoActivity) {
            ((Activity) getContext()).finish();
        } else {
            stopPlayback();
            // The inline player is released before full screen opens, and the activity gets the
            // path under the "url" extra.
            getContext().startActivity(new Intent(getContext(), FullScreenPlayVideoActivity.class).putExtra("url", path));
        }
    }

    void onMediaBackClick() {
        ((Activity) getContext()).onBackPressed();
    }

    void onChangeOrientationClick() {
        MediaController.rotate((Activity) getContext());
    }

    void onStateClick() {
        if (playState == 4) {
            pause();
        } else {
            start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // dy is positive for upward moves. At ACTION_DOWN both deltas are relative to the previous
        // gesture's start and are not used.
        float dx = e.getX() - downX;
        float dy = downY - e.getY();
        WindowManager.LayoutParams window = ((Activity) getContext()).getWindow().getAttributes();
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(hideOverlays);
                downX = e.getX();
                downY = e.getY();
                swipe = 0;
                // A negative window brightness means no override is set, so the swipe starts from
                // the middle, 0.5.
                startBrightness = window.screenBrightness < 0 ? 0.5f : window.screenBrightness;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Only playing, paused or completed states have a position; any other state stores
                // -1.
                startPosition = playState >= 4 && playState <= 6 ? player.getCurrentPosition() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (swipe == 0 && Math.hypot(dx, dy) > touchSlop) {
                    // The direction is fixed once the finger passes touchSlop: a mostly sideways
                    // move seeks, otherwise the half where the finger went down picks brightness
                    // (left) or volume (right).
                    swipe = Math.abs(dx) > Math.abs(dy) ? SWIPE_SEEK : downX < getWidth() / 2 ? SWIPE_BRIGHTNESS : SWIPE_VOLUME;
                }
                if (swipe == SWIPE_BRIGHTNESS) {
                    // A full-height swipe spans the whole range, e.g. start 0.5 and 200 px up on
                    // an 800 px view gives 0.75, shown as 75; the value stays within 0.01 to 1.
                    window.screenBrightness = Math.max(0.01f, Math.min(1f, startBrightness + dy / getHeight()));
                    ((Activity) getContext()).getWindow().setAttributes(window);
                    showOverlay(mVideoBrightnessView, getContext().getString(R.string.video_brightness, (int) (window.screenBrightness * 100)));
                } else if (swipe == SWIPE_VOLUME) {
                    // For example, max 15, start 5 and half the height upward adds round(7.5) = 8,
                    // giving 13, shown as 13*100/15 = 86.
                    int volume = Math.max(0, Math.min(maxVolume, startVolume + Math.round(dy / getHeight() * maxVolume)));
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    showOverlay(mVideoVolumeView, getContext().getString(R.string.video_volume, volume * 100 / maxVolume));
                } else if (swipe == SWIPE_SEEK && startPosition >= 0) {
                    changingProgress = true;
                    long duration = player.getDuration();
                    // A full-width swipe moves 90 s, so half the width from 10 s targets 55 s; the
                    // result is kept within 0 and the duration.
                    seekTarget = Math.max(0, Math.min(duration, startPosition + (long) (dx / getWidth() * 90000)));
                    showOverlay(mVideoChangeProgressView, MediaController.formatTime(seekTarget) + "/" + MediaController.formatTime(duration));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swipe == SWIPE_SEEK && changingProgress) {
                    // The seek is applied only when the finger lifts; moves just update the
                    // overlay text.
                    player.seekTo(seekTarget);
                }
                // Overlays stay up for one second after the gesture; the next ACTION_DOWN cancels
                // this so they stay visible.
                postDelayed(hideOverlays, 1000);
                break;
        }
        // Consuming every event, including ACTION_DOWN, is what makes the later MOVE and UP events
        // arrive here.
        return true;
    }

    void showOverlay(TextView overlay, String text) {
        overlay.setText(text);
        overlay.setVisibility(VISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept for players created later in setVideoPath.
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            // Detaches the player from the destroyed surface; the player itself keeps running.
            player.setDisplay(null);
        }
    }
}
