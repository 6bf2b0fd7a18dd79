/*
 * Robolectric tests for MyFragment, hosted in a bare BaseActivity and backed by the stub server.
 * Each test seeds the app database with download records or video history, opens the fragment,
 * clicks rows or entries, and reads the next started intent to check which screen opened and with
 * which extras. view forces a measure and layout on recycler views so their rows exist before a
 * click. started waits for the intent because some clicks open a screen only after a server reply.
 */
package com.meltavik.look.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.bean.VideoHistory;
import com.meltavik.look.db.help.VideoHistoryHelp;
import com.meltavik.look.stub.StubServerTestBase;
import com.meltavik.look.ui.BaseActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends StubServerTestBase {
    private BaseActivity activity;

    private void open() {
        activity = Robolectric.setupActivity(BaseActivity.class);
        // commitNow adds the fragment at once, so its views exist when open returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
    }

    /** Waits for the next started activity and takes it. */
    public static Intent started() throws InterruptedException {
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private View view(int id, int row) {
        View view = activity.findViewById(id);
        if (view instanceof RecyclerView) {
            // A zero spec is UNSPECIFIED with size 0; together with an 800 by 200 layout this
            // makes the list bind and lay out its children.
            view.measure(0, 0);
            view.layout(0, 0, 800, 200);
            // Indexes laid-out children, not adapter positions; the two match only while the list
            // is not scrolled. Returns null when fewer rows are laid out.
            view = ((RecyclerView) view).getChildAt(row);
        }
        return view;
    }

    private void click(int id, int row) {
        view(id, row).performClick();
        // Idles the main looper so work the click posted has run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Inserts a record holding only the video id and download state.
     */
    private static void download(String videoId, int state) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setDownloadState(state);
        AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().insert(info);
    }

    @Test
    public void opensTheDownloadingAndTheDownloadedLists() throws InterruptedException {
        // State 1 is expected in the downloading row (row 0) and state 3 in the downloaded row
        // (row 1).
        download("7", 1);
        download("42", 3);
        open();
        // The record for 42 has no title, so the wait covers the title arriving from the server
        // for that row.
        waitUntil(() -> "海上日出".equals(((TextView) view(R.id.rv_cache, 1)).getText().toString()));
        click(R.id.rv_cache, 0);
        assertEquals("com.meltavik.look.ui.DownloadingVideoActivity", started().getComponent().getClassName());
        click(R.id.rv_cache, 1);
        Intent intent = started();
        assertEquals("com.meltavik.look.ui.DownloadedVideoActivity", intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("video_id"));
        assertEquals("海上日出", intent.getStringExtra("title"));
    }

    @Test
    public void replaysAHistoryVideoFromItsPositionAndOpensAHistoryPage() throws InterruptedException {
        VideoHistoryHelp.HELP.save(new VideoHistory("http://app.example:82/p.html", "页面", 0, "http://app.example:82/p.html", 0));
        // The 5 ms pause separates the two saves; the test expects the later save, the movie, at
        // row 0 and the page at row 1.
        Thread.sleep(5);
        VideoHistoryHelp.HELP.save(new VideoHistory("42", "海上日出", 1, null, 65000));
        open();
        click(R.id.rv_history, 0);
        // The movie extra is JSON, and the saved 65000 ms position must be carried in it as
        // lastDuration.
        assertTrue(started().getStringExtra("movie").contains("\"lastDuration\":65000"));
        assertEquals("42", server.last("video/movie").params.get("sourceId"));
        click(R.id.rv_history, 1);
        assertEquals("http://app.example:82/p.html", started().getStringExtra("url"));
    }

    @Test
    public void aHistoryVideoWithNoAddressSaysSo() throws InterruptedException {
        // The stub server yields no play address for id 404, so the click must end in the failure
        // toast with the loading indicator hidden.
        VideoHistoryHelp.HELP.save(new VideoHistory("404", "无", 1, null, 0));
        open();
        click(R.id.rv_history, 0);
        waitUntil(() -> "解析播放地址失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isLoadingShowing());
    }

    @Test
    public void showsAndDownloadsTheGameAndShowsAndReportsTheAd() throws InterruptedException {
        open();
        View app = activity.findViewById(R.id.ad_app_view);
        // Both the app view and the ad layout must be visible before the checks; the game list
        // stays gone, and the ad request must carry resourceid 34.
        waitUntil(() -> app.getVisibility() == View.VISIBLE && activity.findViewById(R.id.ll_ad).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) app).getText().toString().startsWith("星际跳跃"));
        assertEquals(View.GONE, activity.findViewById(R.id.rv_game).getVisibility());
        assertEquals("34", server.last("d.php").params.get("resourceid"));
        // Clicking the app entry hides it at once and later sends an appdown request for app 501.
        click(R.id.ad_app_view, 0);
        assertEquals(View.GONE, app.getVisibility());
        waitUntil(() -> server.last("appdown") != null);
        assertEquals("501", server.last("appdown").params.get("appid"));
        click(R.id.iv_ad, 0);
        assertEquals("http://content-server.example:82/files/ad-page.html", started().getStringExtra("url"));
    }

    @Test
    public void entriesOpenTheirScreensAndALongPressTheTestPage() throws InterruptedException {
        open();
        // ids and screens are parallel arrays, and each click must start the activity named by the
        // matching stem.
        int[] ids = {R.id.tv_menu, R.id.tv_search, R.id.tv_history_title, R.id.tv_cache_title, R.id.tv_banner, R.id.tv_video_menu, R.id.tv_web};
        String[] screens = {"Setting", "Search", "VideoHistory", "OfflineCache", "Vip", "VideoMenu", "Web"};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i], 0);
            assertEquals("com.meltavik.look.ui." + screens[i] + "Activity", started().getComponent().getClassName());
        }
        // performLongClick returns true only when the long press was handled.
        assertTrue(activity.findViewById(R.id.tv_my_title).performLongClick());
        assertEquals(MyFragment.TEST_PAGE, started().getStringExtra("url"));
    }

    @Test
    public void aNetworkChangeRefreshesTheLists() {
        open();
        RecyclerView history = (RecyclerView) activity.findViewById(R.id.rv_history);
        // Saved after the fragment loaded, so the adapter still shows 0 items until the
        // connectivity broadcast makes it reload.
        VideoHistoryHelp.HELP.save(new VideoHistory("42", "海上日出", 1, null, 0));
        assertEquals(0, history.getAdapter().getItemCount());
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, history.getAdapter().getItemCount());
    }
}
