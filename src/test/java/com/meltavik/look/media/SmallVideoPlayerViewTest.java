/*
 * Tests the inline player view that MediaPlayerManager creates when asked to play a URL in a host
 * activity, using fake media players that all report 60 s. Setup keeps every created fake so a
 * test can raise a player error, and reads the view back from the manager. The tests cover the
 * buttons and full-screen hand-off, swipe gestures for brightness, volume and progress, error
 * recovery, and the full-screen activity's own player lifecycle.
 */
package com.meltavik.look.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.meltavik.look.R;
import com.meltavik.look.ui.BaseActivity;
import com.meltavik.look.ui.FullScreenPlayVideoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The inline player, played through the shared manager. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoPlayerViewTest {
    private static final String URL = "http://content-server.example:82/files/ep1.mp4";
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private Activity host;
    private SmallVideoPlayerView view;

    @Before
    public void play() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Records each fake player as it is made, so the first one can be made to fail.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        host = Robolectric.setupActivity(BaseActivity.class);
        MediaPlayerManager.getInstance().play(URL, host);
        idle(0);
        view = MediaPlayerManager.getInstance().player;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        view.findViewById(id).performClick();
        idle(0);
    }

    /**
     * One down, move and up sequence 10 ms apart; move and up share the end point.
     */
    private void swipe(float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void buttonsPauseRotateGoFullScreenAndBack() {
        // The state button switches between 4 and 5, starting from 4 once playing.
        assertEquals(4, view.playState);
        click(R.id.tv_small_video_state);
        assertEquals(5, view.playState);
        click(R.id.tv_small_video_state);
        assertEquals(4, view.playState);
        click(R.id.iv_small_video_rotate);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation());
        click(R.id.iv_small_video_full);
        Intent full = shadowOf(host).getNextStartedActivity();
        assertEquals(FullScreenPlayVideoActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(URL, full.getStringExtra("url"));
        // Going full screen starts FullScreenPlayVideoActivity with the same URL and leaves the
        // inline view in state 1.
        assertEquals(1, view.playState);
        click(R.id.iv_small_video_back);
        assertTrue(host.isFinishing());
    }

    @Test
    public void swipesShowOverlaysThatHideThemselves() {
        int w = view.getWidth();
        int h = view.getHeight();
        // An upward swipe of a quarter height at a quarter of the width sets window brightness to
        // 0.75; the same swipe at three quarters shows the volume overlay.
        swipe(w / 4, h / 2, w / 4, h / 4);
        assertEquals(0.75f, host.getWindow().getAttributes().screenBrightness, 0.01f);
        swipe(w * 3 / 4, h / 2, w * 3 / 4, h / 4);
        assertEquals(View.VISIBLE, view.mVideoVolumeView.getVisibility());
        // A horizontal swipe over half the width targets 00:45 of the 60 s clip.
        swipe(w / 4, h / 2, w * 3 / 4, h / 2);
        assertEquals("00:45/01:00", view.mVideoChangeProgressView.getText().toString());
        // After a second every overlay has hidden itself, the drag flag is cleared and the player
        // has moved to at least 45 s.
        idle(1000);
        assertTrue(view.player.getCurrentPosition() >= 45000);
        assertEquals(View.GONE, view.mVideoBrightnessView.getVisibility());
        assertEquals(View.GONE, view.mVideoVolumeView.getVisibility());
        assertEquals(View.GONE, view.mVideoChangeProgressView.getVisibility());
        assertFalse(view.changingProgress);
    }

    @Test
    public void errorShowsTheTextAndATapRetries() {
        // An error from the first player puts the view in state 7, shows the error text and drops
        // the player; tapping the text plays again in state 4.
        players.get(0).invokeErrorListener(1, 0);
        assertEquals(7, view.playState);
        assertEquals(View.VISIBLE, view.mErrorTextView.getVisibility());
        assertEquals(host.getString(R.string.video_error), view.mErrorTextView.getText().toString());
        assertNull(view.player);
        click(R.id.tv_small_video_error);
        assertEquals(4, view.playState);
        assertEquals(View.GONE, view.mErrorTextView.getVisibility());
    }

    @Test
    public void fullScreenScreenPlaysTheUrlAndStopsOnLeaving() {
        ActivityController<FullScreenPlayVideoActivity> screen = Robolectric.buildActivity(FullScreenPlayVideoActivity.class,
                new Intent().putExtra("url", URL)).setup();
        idle(0);
        SmallVideoPlayerView full = MediaPlayerManager.getInstance().player;
        // The manager's player is now a new view owned by the full-screen activity, while the
        // inline one sits in state 1.
        assertSame(screen.get(), full.getContext());
        assertEquals(1, view.playState);
        assertEquals(4, full.playState);
        // Pausing the screen sets its player to state 1; stopping and destroying it clears the
        // manager's player.
        screen.pause();
        assertEquals(1, full.playState);
        screen.stop().destroy();
        assertNull(MediaPlayerManager.getInstance().player);
    }
}
