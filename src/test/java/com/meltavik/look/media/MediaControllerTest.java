/*
 * Drives the full-screen player's controller on a live stream opened in VideoPlayerActivity, with
 * media length and timers under the test's control. Every fake media source reports 120 s, Rx
 * computation timers run only when pass() advances the TestScheduler, and looper idling runs
 * main-thread work. The tests check the auto-hide and lock of the controls, each button's effect
 * on the player, the 200 ms wait before a seek-bar drag seeks, and the time labels and bars during
 * playback.
 */
package com.meltavik.look.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.ui.BaseActivity;
import com.meltavik.look.ui.VideoPlayerActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The full player's controls, on a live stream in the player screen (no source requests). */
@RunWith(RobolectricTestRunner.class)
public class MediaControllerTest {
    private final TestScheduler timers = new TestScheduler();
    private Activity activity;
    private VideoPlayerView player;
    private MediaController controller;

    @Before
    public void playLive() {
        // Routes every computation-scheduler timer to the TestScheduler, so the controller's
        // timers fire only on advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        // The activity is started from a host activity, then built from the intent that start
        // recorded; the JSON gives only a title and an HD stream URL.
        VideoPlayerActivity.start(Robolectric.setupActivity(BaseActivity.class), AppContext.getInstance().getGson()
                .fromJson("{\"msg\":{\"title\":\"直播\",\"HD\":{\"url\":\"http://live.example/1.m3u8\"}}}", MovieResult.class));
        activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        player = activity.findViewById(R.id.vv_player);
        controller = activity.findViewById(R.id.mc_player);
        idle(0);
    }

    @After
    public void resetRx() {
        // Puts the real schedulers back for later tests.
        RxJavaPlugins.reset();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets playback and the Rx timers run for the time. */
    private void pass(long ms) {
        // Main-thread work first, then the timers, then another idle so whatever the timer
        // callbacks posted to the main thread also runs.
        idle(ms);
        timers.advanceTimeBy(ms, TimeUnit.MILLISECONDS);
        idle(0);
    }

    /** Clicks, then lets the debounced listeners take clicks again. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private int controls() {
        return controller.mControllerLayout.getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void controlsHideByThemselvesAndStayHiddenWhileLocked() {
        assertEquals(View.VISIBLE, controls());
        // The 5 s timer starts the hide, and a further 400 ms of looper time lets it finish.
        pass(5000);
        idle(400);
        assertEquals(View.GONE, controls());
        controller.toggle();
        assertEquals(View.VISIBLE, controls());
        click(R.id.iv_media_controller_lock);
        // Locking hides the controls, and toggle() can't show them again until unlocked.
        assertEquals(View.GONE, controls());
        controller.toggle();
        assertEquals(View.GONE, controls());
        click(R.id.iv_media_controller_lock);
        assertEquals(View.VISIBLE, controls());
        controller.toggle();
        idle(400);
        assertEquals(View.GONE, controls());
    }

    @Test
    public void buttonsActOnThePlayer() {
        click(R.id.iv_media_controller_play);
        assertFalse(player.isPlaying());
        assertEquals("播放", text(R.id.iv_media_controller_play));
        assertEquals(View.VISIBLE, controller.mCenterPlay.getVisibility());
        click(R.id.iv_media_controller_center_play);
        assertTrue(player.isPlaying());
        assertEquals("暂停", text(R.id.iv_media_controller_play));
        long position = player.getCurrentPosition();
        click(R.id.iv_media_controller_forward);
        // Forward adds 10 s and rewind takes them off again.
        assertEquals(position + 10000, player.getCurrentPosition());
        click(R.id.iv_media_controller_rewind);
        assertEquals(position, player.getCurrentPosition());
        click(R.id.tv_media_controller_scale);
        assertEquals(1, player.videoLayout);
        assertEquals("拉伸", text(R.id.tv_media_controller_scale));
        player.setTagShow(true);
        idle(0);
        assertEquals(View.VISIBLE, controller.tv_media_controller_channel_text.getVisibility());
        click(R.id.ll_media_controller_channel);
        assertEquals(View.GONE, controller.tv_media_controller_channel_text.getVisibility());
        click(R.id.iv_media_controller_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Playing through the whole 120 s reaches the end and shows the replay button.
        pass(120000);
        assertEquals(View.VISIBLE, controller.mReplay.getVisibility());
        click(R.id.iv_media_controller_replay);
        assertTrue(player.isPlaying());
        click(R.id.iv_media_controller_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragSeeksOnce200msAfterItStopsWithTheSoundOff() {
        int[] seeks = {0};
        // Counts the seeks the controller makes, to prove the drag seeks once.
        controller.seekListener = () -> seeks[0]++;
        SeekBar bar = activity.findViewById(R.id.sb_media_controller);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        drag.onStartTrackingTouch(bar);
        // Starting a drag mutes the music stream; stopping it unmutes.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        drag.onProgressChanged(bar, 250, true);
        idle(100);
        drag.onProgressChanged(bar, 500, true);
        // The seek bar runs from 0 to 1000, so 500 of 120,000 ms is 60,000 ms, shown as 01:00.
        assertEquals("01:00", text(R.id.tv_media_controller_current));
        idle(150);
        // The last change was 150 ms ago, under the 200 ms wait, and the change to 250 was
        // replaced before its wait ran out, so nothing has seeked; 100 ms more passes the wait and
        // one seek lands at 60 s.
        assertEquals(0, seeks[0]);
        idle(100);
        assertEquals(1, seeks[0]);
        assertEquals(60000, player.getCurrentPosition(), 100);
        drag.onStopTrackingTouch(bar);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void timeAndProgressFollowPlayback() {
        pass(3000);
        assertEquals("00:03", text(R.id.tv_media_controller_current));
        assertEquals("02:00", text(R.id.tv_media_controller_total));
        // 3000 of 120,000 ms on the 1000-step bar is 25.
        assertEquals(25, ((SeekBar) activity.findViewById(R.id.sb_media_controller)).getProgress());
        ProgressBar thin = activity.findViewById(R.id.pb_media_controller);
        // The thin bar counts milliseconds directly, unlike the seek bar.
        assertEquals(120000, thin.getMax());
        assertEquals(player.getCurrentPosition(), thin.getProgress());
    }
}
