/*
 * Robolectric tests for VideoPlayerActivity, run against the stub server from StubServerTestBase.
 * Each test builds a movie result from inline JSON and launches the activity through its own start
 * helper. It then drives playback through the shadow media player and checks the requests the stub
 * server logged and what the views show. The @Before hook gives every media source a 60000 ms
 * length and collects each player shadow as it is created, so a test can fire an error on the
 * newest player.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.db.bean.VideoHistory;
import com.meltavik.look.db.help.VideoHistoryHelp;
import com.meltavik.look.stub.StubServer;
import com.meltavik.look.stub.StubServerTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends StubServerTestBase {
    /**
     * Filled by the create listener in creation order, so the last element is the most recently
     * created player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void media() {
        // MediaInfo takes a duration and a preparation delay: every source is 60000 ms long and
        // prepares with no delay, so a 20000 ms resume point lies inside the video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The listener is static on ShadowMediaPlayer and is set again before each test, so it
        // always adds to the current test instance's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * The JSON sets index 1, two playfroms entries and activefrom [1,2]. start runs from a
     * throwaway BaseActivity, and the intent it fires is taken from the application shadow to
     * build the real activity, so the activity gets exactly the extras start wrote.
     */
    static VideoPlayerActivity open(String id, String title) {
        // id and title are spliced in unescaped, so they must not contain quotes or backslashes.
        MovieResult movie = AppContext.getInstance().getGson().fromJson("{\"status\":0,\"msg\":{\"id\":\"" + id + "\",\"title\":\""
                + title + "\",\"index\":1,\"playfroms\":[\"youku\",\"qq\"],\"activefrom\":[1,2]}}", MovieResult.class);
        VideoPlayerActivity.start(Robolectric.setupActivity(BaseActivity.class), movie);
        return Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** The sources asked for the video, in order. */
    private List<String> sourcesAsked(String id) {
        // Keeps the page parameter of each video/page request for this sourceId, in the order the
        // server logged them; the fallback test expects "1" then "2", the activefrom values.
        List<String> pages = new ArrayList<>();
        for (StubServer.Received request : server.received()) {
            if (request.route.endsWith("video/page") && id.equals(request.params.get("sourceId"))) {
                pages.add(request.params.get("page"));
            }
        }
        return pages;
    }

    /** The play report for the video, if sent. */
    private StubServer.Received playReport(String id) {
        // Returns the first stats request for this cid, or null, which the wait below polls on.
        for (StubServer.Received request : server.received()) {
            if ("stats".equals(request.params.get("act")) && id.equals(request.params.get("cid"))) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void fallsBackToTheNextSourceAndReportsThePlay() throws Exception {
        VideoPlayerActivity activity = open("43", "山间晚霞");
        // Both conditions are awaited together so the report assertions below never run before the
        // report arrives.
        waitUntil(() -> activity.mPlayerView.isPlaying() && playReport("43") != null);
        // Both sources were asked in activefrom order and the activity ended on index 1, the
        // second source; the channel label and the report's remote_url both name the second
        // playfroms entry.
        assertEquals(Arrays.asList("1", "2"), sourcesAsked("43"));
        assertEquals(1, activity.mActiveFromIndex);
        assertEquals("qq", activity.mChannelText.getText().toString());
        assertEquals("qq", playReport("43").params.get("remote_url"));

        // A player error on the last source leaves no source: the error shows.
        players.get(players.size() - 1).invokeErrorListener(1, 0);
        // Gives the activity 100 ms to handle the error before the error layout is read.
        idle(100);
        assertEquals(View.VISIBLE, activity.mErrorLayout.getVisibility());
        assertEquals(activity.getString(R.string.video_error), activity.mErrorText.getText().toString());
    }

    @Test
    public void opensThePanelAndPlaysThePickedEpisode() throws Exception {
        VideoPlayerActivity activity = open("42", "海上日出");
        waitUntil(() -> activity.mPlayerView.isPlaying());
        // Opening the list must put focus on the channel list layout.
        activity.findViewById(R.id.tv_player_list).performClick();
        assertTrue(activity.mChannelListLayout.isFocused());
        RecyclerView episodes = (RecyclerView) activity.mEpisodeFragment.getView();
        // The episode list fills asynchronously from the stub server; two episodes are expected.
        waitUntil(() -> episodes.getAdapter().getItemCount() == 2);
        idle(400);
        assertEquals(View.VISIBLE, activity.mChannelListLayout.getVisibility());
        activity.findViewById(R.id.iv_channel_list_close).performClick();
        idle(400);
        assertEquals(View.INVISIBLE, activity.mChannelListLayout.getVisibility());

        activity.findViewById(R.id.tv_channel_tab_episode).performClick();
        idle(400);
        // Picks the second episode row, so the movie request below must carry the second episode's
        // label as type.
        episodes.getChildAt(1).performClick();
        idle(400);
        assertEquals(View.INVISIBLE, activity.mChannelListLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_media_controller).getVisibility());
        waitUntil(() -> server.last("video/movie") != null && activity.mPlayerView.isPlaying());
        assertEquals("第2集", server.last("video/movie").params.get("type"));
    }

    @Test
    public void leavingSavesTheHistoryAndAResumedMovieStartsThere() throws Exception {
        VideoPlayerActivity activity = open("42", "海上日出");
        waitUntil(() -> activity.mPlayerView.isPlaying());
        // 3000 ms of playback before pausing, so the saved position must be at least 3000.
        idle(3000);
        activity.onPause();
        // get(0) relies on this being the only history entry saved in the test.
        VideoHistory item = VideoHistoryHelp.HELP.loadAll().get(0);
        assertEquals("42", item.getId());
        assertTrue(item.getLastDuration() >= 3000);

        // A 20000 ms resume point plus refreshPlayInfo must restart playback at or past that
        // point, within the 60000 ms length set above.
        activity.mMovieResult.getMsg().setLastDuration(20000);
        activity.refreshPlayInfo();
        waitUntil(() -> activity.mPlayerView.isPlaying());
        assertTrue(activity.mPlayerView.getCurrentPosition() >= 20000);
    }
}
