/*
 * Robolectric tests of the casting screen, reached the way a user reaches it: a video player
 * playing a movie taps its cast button, and that starts ProjectionActivity. open() starts a
 * ClingUpnpService, puts fake renderers into its registry and makes bindService hand out that
 * service's binder, then plays the movie, records the position, taps cast and builds the activity
 * from the intent the player started. Each test then clicks controls, advances the main looper and
 * checks the renderers' transport state, saved preferences, toasts and the requests held by the
 * inherited stub server. The service and castAt fields are set by open() and are only meaningful
 * after it.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import com.meltavik.look.AppContext;
import com.meltavik.look.DlnaManager;
import com.meltavik.look.R;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.projection.service.ClingUpnpService;
import com.meltavik.look.stub.StubServerTestBase;

import java.time.Duration;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.DeviceIdentity;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDN;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectionActivityTest extends StubServerTestBase {
    /**
     * The movie resumes at lastDuration 5000 ms, which is why open() expects the player to be at
     * 5000 or later; its id 42 is the sourceId later sent to video/movie.
     */
    private static final String MOVIE = "{\"msg\":{\"id\":\"42\",\"title\":\"Film\",\"index\":1,\"lastDuration\":5000,\"HD\":{\"url\":\"http://content-server.example:82/files/ep1.mp4\"}}}";
    private ClingUpnpService service;
    /** Where the player was when the cast button was tapped. */
    private long castAt;

    /**
     * Each name becomes one remote renderer whose UDN and friendly name are both that string, so
     * tv() can find it again by name; with no names the registry holds no renderer at all.
     */
    private ProjectionActivity open(String... tvs) {
        service = Robolectric.setupService(ClingUpnpService.class);
        for (String tv : tvs) {
            service.getRegistry().addDevice(new RemoteDevice(new DeviceIdentity(new UDN(tv)),
                    DlnaManager.MEDIA_RENDERER_DEVICE_TYPE, new DeviceDetails(tv), new Service(DlnaManager.AV_TRANSPORT_SERVICE)));
        }
        // Registered before any activity is built, so a bindService call for ClingUpnpService gets
        // this service's binder and sees the devices added above.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ClingUpnpService.class), service.onBind(null));
        // The cast button of the player, playing the movie from where it was left, opens the screen.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // start() only records an intent from a throwaway BaseActivity; the next line builds the
        // player from that recorded intent.
        VideoPlayerActivity.start(Robolectric.setupActivity(BaseActivity.class), AppContext.getInstance().getGson().fromJson(MOVIE, MovieResult.class));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Idling for zero seconds runs the player's pending main-thread work, such as preparing
        // and starting, without moving the clock.
        idle(0);
        assertTrue(player.mPlayerView.isPlaying());
        // Kept so the stop test can check that the offset sent after casting equals the position
        // the player had reached.
        castAt = player.mPlayerView.getCurrentPosition();
        assertTrue(castAt >= 5000);
        player.findViewById(R.id.tv_media_controller_cast).performClick();
        // Tapping cast must pause local playback before the projection screen is opened from the
        // next started intent.
        assertFalse(player.mPlayerView.isPlaying());
        ProjectionActivity activity = Robolectric.buildActivity(ProjectionActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Two seconds of main-looper time let the new screen's delayed work, such as showing the
        // device name, run before a test looks at it.
        idle(2);
        return activity;
    }

    /**
     * idleFor moves the paused main looper's clock forward and runs every task that falls due in
     * that span.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Clicks, then lets the debounced listeners re-enable. */
    private static void click(ProjectionActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the registry on each call, so a device removed earlier is no longer found; returns
     * null when no friendly name matches.
     */
    private RemoteDevice tv(String name) {
        for (RemoteDevice device : service.getRegistry().getRemoteDevices()) {
            if (device.getDetails().getFriendlyName().equals(name)) {
                return device;
            }
        }
        return null;
    }

    @Test
    public void bindsTheServiceListsTheRendererByNameAndDropsItWhenItLeaves() {
        ProjectionActivity activity = open("Living room TV");
        assertEquals(1, activity.deviceList.size());
        assertEquals("Living room TV", activity.mTvDeviceName.getText().toString());
        // The removal must reach the activity's list after a second of looper time, taking its
        // size from 1 to 0.
        service.getRegistry().removeDevice(tv("Living room TV"));
        idle(1);
        assertEquals(0, activity.deviceList.size());
    }

    @Test
    public void picksTheSavedDeviceAndSavesAChoice() {
        // The preference holds a friendly name; with "TV B" saved, that device is shown even
        // though "TV A" is registered first.
        AppContext.putString("sp_key_dlna_device", "TV B");
        ProjectionActivity activity = open("TV A", "TV B");
        assertEquals("TV B", activity.mTvDeviceName.getText().toString());
        click(activity, R.id.tv_select_device);
        idle(1);
        // Rows of a RecyclerView with no window are not created until it is measured and laid out;
        // 480 by 400 gives room for both rows, and row 0 is expected to be TV A.
        activity.mRvDevice.measure(0, 0);
        activity.mRvDevice.layout(0, 0, 480, 400);
        activity.mRvDevice.getChildAt(0).performClick();
        assertEquals("TV A", AppContext.getString("sp_key_dlna_device", null));
        assertEquals(tv("TV A"), DlnaManager.getInstance().getSelectedDevice().getDevice());
    }

    @Test
    public void opensAndClosesTheDevicePanel() {
        ProjectionActivity activity = open("TV");
        click(activity, R.id.tv_select_device);
        idle(1);
        assertEquals(View.VISIBLE, activity.mRlDeviceLayout.getVisibility());
        click(activity, R.id.tv_close_device);
        idle(1);
        assertEquals(View.INVISIBLE, activity.mRlDeviceLayout.getVisibility());
    }

    @Test
    public void playsPausesStopsOnTheTvAndLeaves() throws InterruptedException {
        ProjectionActivity activity = open("TV");
        // Play sends the movie's HD url to the renderer and sets it playing, and the button label
        // changes to the pause text.
        click(activity, R.id.tv_play);
        assertEquals("http://content-server.example:82/files/ep1.mp4", tv("TV").getCurrentURI());
        assertEquals("PLAYING", tv("TV").getTransportState());
        assertEquals("暂停", activity.mTvPlay.getText().toString());
        click(activity, R.id.tv_play);
        assertEquals("PAUSED_PLAYBACK", tv("TV").getTransportState());
        click(activity, R.id.tv_stop);
        assertEquals("STOPPED", tv("TV").getTransportState());
        // Stop shows a loading view that hides within three seconds, after which a video/sample
        // request reports castAt as its offset.
        assertTrue(activity.isLoadingShowing());
        idle(3);
        assertFalse(activity.isLoadingShowing());
        // The request reaches the stub server asynchronously, so it is waited for before its
        // offset is read.
        waitUntil(() -> server.last("video/sample") != null);
        assertEquals(String.valueOf(castAt), server.last("video/sample").params.get("offset"));
        click(activity, R.id.tv_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refreshesTheMovieInfo() throws InterruptedException {
        ProjectionActivity activity = open("TV");
        // The title starts as the cast movie's "Film" and changes only once the video/movie answer
        // for sourceId 42 arrives.
        waitUntil(() -> !"Film".equals(activity.mTvTitle.getText().toString()));
        assertEquals("海上日出", activity.mTvTitle.getText().toString());
        assertEquals("42", server.last("video/movie").params.get("sourceId"));
    }

    @Test
    public void noAdLeavesTheAdImageEmptyAndItsTapDoesNothing() {
        ProjectionActivity activity = open("TV");
        // With no ad list loaded the image has no tag, and tapping it leaves it visible.
        assertNull(activity.adList);
        assertNull(activity.mAdImg.getTag(R.id.video_pause_gdt));
        click(activity, R.id.iv_ad);
        assertEquals(View.VISIBLE, activity.mAdImg.getVisibility());
    }

    @Test
    public void withNoDeviceTheScreenSaysSoAndPlayFails() {
        // No names means no renderer, so the device label shows the no-device text and play ends
        // in the failure toast with the label unchanged.
        ProjectionActivity activity = open();
        assertEquals("未发现可投屏设备", activity.mTvDeviceName.getText().toString());
        click(activity, R.id.tv_play);
        idle(1);
        assertEquals("投屏失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("播放", activity.mTvPlay.getText().toString());
    }
}
