/*
 * A FrameLayout that binds the player's control views and keeps them in step with a
 * VideoPlayerView. updateState reads duration and play state from the player and refreshes the
 * buttons, the seek bar and the times; onClick runs a button's action and then calls
 * updateState(true, true), so the controls show the result and come up again. show makes the
 * control layout visible and hide fades it out over 300 ms, with onHidden finishing the hide.
 * player must be set before these run, and the context must be an Activity, since the constructor
 * casts it.
 */
package com.meltavik.look.media;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.support.transition.Fade;
import android.support.transition.Transition;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.util.LogUtil;

import java.util.Locale;

import butterknife.ButterKnife;
import io.reactivex.disposables.Disposable;

/**
 * The full player's controls, laid out as this view's children: bars with 11 buttons, a seek bar in
 * thousandths with the times, a thin progress bar in milliseconds, a lock and the channel label.
 */
public class MediaController extends FrameLayout {
    static LogUtil logger = new LogUtil(MediaController.class);
    static final int[] SCALES = {R.string.media_scale_fit, R.string.media_scale_fill, R.string.media_scale_crop};

    /** Told when a drag on the seek bar is about to seek. */
    public interface OnSeekListener {
        void onSeekStart();
    }

    public OnSeekListener seekListener;
    final Handler handler = new ControllerMessageHandler(this);
    final PlaybackHolder holder = new PlaybackHolder(this);
    final Transition transition = new Fade();
    final Activity activity;
    final AudioManager audioManager;
    VideoPlayerView player;
    PopupWindow popup;
    Runnable pendingSeek;
    Disposable autoHideDisposable;
    Disposable progressDisposable;
    boolean dragging;
    boolean showing;
    boolean seekEnabled;
    boolean locked;
    boolean animating;
    boolean clickPause;
    /**
     * Refreshed from player.getPlayState(); isReady accepts 3 to 6.
     */
    int playState = 1;
    /**
     * Duration in ms; 0 or less disables seeking and the seek bar update.
     */
    long duration;

    View mControllerLayout;
    SeekBar mMediaSeekBar;
    ProgressBar mVideoProgressBar;
    TextView mCurrentTime;
    TextView mEndTime;
    TextView mPlayButton;
    View mCenterPlay;
    View mReplay;
    TextView mLockButton;
    TextView mScaleText;
    ViewGroup ll_media_controller_channel;
    View tv_media_controller_channel_text;

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be inflated with an Activity context; back and rotate act on this
        // activity.
        activity = (Activity) context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Views are bound first, so the seek bar exists here.
        mMediaSeekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        holder.startProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        progressDisposable.dispose();
        if (autoHideDisposable != null) {
            autoHideDisposable.dispose();
        }
        // Drops every pending message and posted task, so none runs against a detached view.
        handler.removeCallbacksAndMessages(null);
    }

    /** Enabled once the video is prepared; the state is read after the player has started. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mMediaSeekBar.setEnabled(enabled);
        handler.sendEmptyMessage(1);
    }

    static String formatTime(long positionMs) {
        // Seconds truncate and an hour field appears from 3600 s: 3725000 ms gives 1:02:05, and
        // 65000 ms gives 01:05.
        long s = positionMs / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Toggles the controls, as a tap on the video does. */
    public void toggle() {
        holder.toggle.accept(this);
    }

    public void show() {
        show(5000);
    }

    /** Shows the controls, hiding them again after timeoutMs without use. */
    public void show(int timeoutMs) {
        // Only a show while hidden makes the layout visible and tells the callback; every call
        // still passes the timeout to the holder's autoHide.
        if (!showing) {
            showing = true;
            mControllerLayout.setVisibility(VISIBLE);
            handler.sendEmptyMessage(2);
            if (player.callback != null) {
                player.callback.onControlsShown();
            }
        }
        holder.autoHide(timeoutMs);
    }

    public void hide() {
        // Ignored while hidden or during a fade, so repeated calls start a single animation.
        if (!showing || animating) {
            return;
        }
        animating = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mControllerLayout, "alpha", 1f, 0f).setDuration(300);
        animator.addListener(new HideAnimationListener(this));
        animator.start();
    }

    void onHidden() {
        showing = false;
        animating = false;
        mControllerLayout.setVisibility(GONE);
        // Alpha is reset to 1 after the fade, or the next show would stay invisible.
        mControllerLayout.setAlpha(1f);
        tv_media_controller_channel_text.setVisibility(GONE);
        handler.removeMessages(2);
    }

    void showChannelText(boolean show) {
        if (show) {
            handler.post(new ShowChannelTextTask(this));
        } else {
            tv_media_controller_channel_text.setVisibility(GONE);
        }
    }

    /** Reads the player's state and duration; refresh also moves the time, show brings the controls up. */
    public void updateState(boolean refresh, boolean show) {
        duration = player.getDuration();
        seekEnabled = duration > 0;
        mVideoProgressBar.setMax((int) duration);
        mEndTime.setText(formatTime(duration));
        refreshControls();
        if (refresh) {
            updateProgress();
        }
        if (show) {
            show();
        }
    }

    void refreshControls() {
        playState = player.getPlayState();
        // State 4 gets the pause label and any other state the play label; only state 5 shows the
        // center play button and only state 6 the replay button.
        mPlayButton.setText(playState == 4 ? R.string.media_pause : R.string.media_play);
        mCenterPlay.setVisibility(playState == 5 ? VISIBLE : GONE);
        mReplay.setVisibility(playState == 6 ? VISIBLE : GONE);
    }

    long updateProgress() {
        long position = player.getCurrentPosition();
        if (duration > 0) {
            // The seek bar runs 0 to 1000: position 30000 of 120000 ms gives 250. Multiplying
            // first keeps precision, and the duration check avoids dividing by zero.
            mMediaSeekBar.setProgress((int) (1000L * position / duration));
        }
        mCurrentTime.setText(formatTime(position));
        return position;
    }

    void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    /** Prepared and not paused by the user, so playback may go on by itself. */
    public boolean isReady() {
        // True only for states 3 to 6 with no pause by the user.
        return !clickPause && playState > 2 && playState < 7;
    }

    public void setClickPause(boolean clickPause) {
        this.clickPause = clickPause;
    }

    static void rotate(Activity activity) {
        // Any orientation other than landscape switches to landscape.
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_media_controller_back:
                // Back and lock return early and skip the updateState at the end.
                activity.finish();
                return;
            case R.id.iv_media_controller_lock:
                locked = !locked;
                mLockButton.setText(locked ? R.string.media_unlock : R.string.media_lock);
                if (locked) {
                    handler.sendEmptyMessage(3);
                } else {
                    show();
                }
                return;
            case R.id.iv_media_controller_play:
            case R.id.iv_media_controller_center_play:
                // Records whether this tap pauses: true when it was playing and is now paused,
                // false when it starts playback.
                clickPause = player.isPlaying();
                if (clickPause) {
                    player.pause();
                } else {
                    player.start();
                }
                break;
            case R.id.iv_media_controller_replay:
                seekTo(0);
                break;
            case R.id.iv_media_controller_rewind:
                // Steps of 10 s, clamped to 0 and to duration: at 115000 of 120000 ms, forward
                // goes to 120000.
                seekTo(Math.max(0, player.getCurrentPosition() - 10000));
                break;
            case R.id.iv_media_controller_forward:
                seekTo(Math.min(duration, player.getCurrentPosition() + 10000));
                break;
            case R.id.tv_media_controller_scale:
                // Cycles layouts 0, 1, 2, 0; SCALES has three labels to match the % 3.
                player.setVideoLayout((player.videoLayout + 1) % 3);
                mScaleText.setText(SCALES[player.videoLayout]);
                break;
            case R.id.iv_media_controller_rotate:
                rotate(activity);
                break;
            case R.id.tv_media_controller_cast:
                // Casting counts as a user pause, so isReady returns false afterwards.
                clickPause = true;
                player.pause();
                player.callback.onCast();
                break;
            case R.id.ll_media_controller_channel:
                tv_media_controller_channel_text.setVisibility(GONE);
                break;
        }
        // The other cases refresh state and time and show the controls again, restarting the
        // auto-hide.
        updateState(true, true);
    }
}
