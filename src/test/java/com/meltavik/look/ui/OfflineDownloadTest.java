/*
 * Exercises offline video download from start to finish. Records are inserted straight through the
 * DAO, downloads run through VideoDownloadManager against files on the stub server, and the
 * download screens (episode picker, downloading, downloaded, offline cache, video menu, storage
 * path) are driven by clicks. Progress is followed by polling a record's download state through
 * state(), and most tests wait for it to reach 3. The @Before method reports Wi-Fi for every test,
 * so a test must switch to mobile data itself to cover that case. The last test fetches the local
 * playback URL over HTTP to check the playlist and segments it serves.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavik.look.AppConstants;
import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.download.VideoDownloadManager;
import com.meltavik.look.stub.StubServerTestBase;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest extends StubServerTestBase {
    /**
     * FILES is the stub server's file root, and HLS is the playlist used by every M3U8 case.
     */
    static final String FILES = "http://content-server.example:82/files/";
    static final String HLS = FILES + "hls/index.m3u8";
    final Context app = AppContext.getInstance();

    @Before
    public void wifi() {
        network(ConnectivityManager.TYPE_WIFI);
    }

    void network(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Builds a record with channels 1 and 2, inserts it directly through the DAO rather than
     * through DownLoadHelp, and returns it so callers can reuse its URL.
     */
    static DownloadVideoInfo record(String videoId, int index, String url, int state) {
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setIndex(index);
        info.setFileUrl(url);
        info.setChannels(Arrays.asList(1, 2));
        info.setDownloadState(state);
        AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().insert(info);
        return info;
    }

    static int state(String url) {
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(url);
        // Returns -1 when no record exists for the URL, so deletion checks and download waits can
        // use the same probe.
        return info == null ? -1 : info.getDownloadState();
    }

    static void idle() {
        // Runs only the tasks already due on the main looper and does not advance its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // Idling first lets pending adapter and view updates apply before the view is tapped.
        idle();
        view.performClick();
    }

    static View row(RecyclerView list, int position) {
        idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Looks rows up by adapter position after laying the list out at 1080 by 1920. The call
        // throws if no holder is bound at that position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String get(String url) throws Exception {
        // The \A delimiter makes Scanner return the whole stream as one token. An empty body gives
        // "" because hasNext is false.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void downloadsAPlainFileAndAnM3u8() throws Exception {
        // The plain file goes through startDownload and the playlist through downloadM3u8, and
        // both are waited to state 3. The test expects 4120 bytes on disk for ep1.mp4, and
        // progress 10000 with isHls set for the playlist.
        VideoDownloadManager.getInstance().startDownload(record("42", 1, FILES + "ep1.mp4", 5));
        VideoDownloadManager.getInstance().downloadM3u8(record("7", 1, HLS, 5));
        waitUntil(() -> state(FILES + "ep1.mp4") == 3 && state(HLS) == 3);
        assertEquals(4120, new File(DownLoadHelp.HELP.unique(FILES + "ep1.mp4").getFilePath()).length());
        assertEquals(10000, DownLoadHelp.HELP.unique(HLS).getProgress());
        assertTrue(DownLoadHelp.HELP.unique(HLS).isHls());
    }

    @Test
    public void failsOverToTheNextChannelThenTheBackupSource() throws Exception {
        // The playlist download for missing.m3u8 fails. The test expects a video/page request with
        // page 2, a video/down request with boardName 42, and finally a finished ep1.mp4 record
        // with isLoadSupeDown set.
        VideoDownloadManager.getInstance().downloadM3u8(record("42", 2, FILES + "hls/missing.m3u8", 5));
        waitUntil(() -> state(FILES + "ep1.mp4") == 3);
        assertEquals("2", server.last("video/page").params.get("page"));
        assertEquals("42", server.last("video/down").params.get("boardName"));
        assertTrue(DownLoadHelp.HELP.unique(FILES + "ep1.mp4").isLoadSupeDown());
        File file = new File(DownLoadHelp.HELP.unique(FILES + "ep1.mp4").getFilePath());
        DownloadedVideoActivity activity = Robolectric.buildActivity(DownloadedVideoActivity.class,
                new Intent().putExtra("video_id", "42")).setup().get();
        // A long press selects the row, and delete is expected to remove the downloaded file from
        // disk.
        row(activity.mRecycleView, 0).performLongClick();
        click(activity.findViewById(R.id.tv_delete));
        assertFalse(file.exists());
    }

    /**
     * Parses the episode JSON into a VPlayResult and launches VideoCacheActivity through its
     * static start from a plain BaseActivity. The real activity is then built from the captured
     * intent, so the extras match what start puts in them.
     */
    static VideoCacheActivity picker(String videoId, String moves) {
        VPlayResult result = AppContext.getInstance().getGson().fromJson(moves, VPlayResult.class);
        VideoCacheActivity.start(Robolectric.setupActivity(BaseActivity.class), videoId, result, "剧集", "海底世界");
        return Robolectric.buildActivity(VideoCacheActivity.class,
                shadowOf(AppContext.getInstance()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void noDownloadStartsOnMobileDataUnlessAllowed() throws Exception {
        // On mobile data with NO_WIFI_DOWN unset, the cache click is expected to show the
        // mobile-network toast and send no movie request, so last returns null. After true is
        // stored, the same click downloads the HLS record.
        network(ConnectivityManager.TYPE_MOBILE);
        VideoCacheActivity activity = picker("7", "{\"status\":0,\"moves\":[{\"title\":\"第1集\"}]}");
        activity.mListView.setItemChecked(0, true);
        click(activity.findViewById(R.id.tv_cache));
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("移动网络"));
        assertNull(server.last("video/movie"));

        AppContext.putBoolean("NO_WIFI_DOWN", true);
        click(activity.findViewById(R.id.tv_cache));
        waitUntil(() -> state(HLS) == 3);
    }

    @Test
    public void thePickerCachesTheCheckedEpisodes() throws Exception {
        // Two episodes are listed and only the first is checked. The test expects a movie request
        // with type 1 and a record for video 7 whose channels hold only 1.
        VideoCacheActivity activity = picker("7", "{\"status\":0,\"moves\":[{\"title\":\"第1集\"},{\"title\":\"第2集\"}]}");
        assertEquals(2, activity.mListView.getCount());
        activity.mListView.setItemChecked(0, true);
        click(activity.findViewById(R.id.tv_cache));
        waitUntil(() -> state(HLS) == 3);
        assertEquals("1", server.last("video/movie").params.get("type"));
        DownloadVideoInfo info = DownLoadHelp.HELP.unique(HLS);
        assertEquals("7", info.getVideoId());
        assertEquals(Arrays.asList(1), info.getChannels());
    }

    @Test
    public void theDownloadingListPausesResumesAndDeletes() throws Exception {
        // ep1.mp4 is inserted with state 1 and is expected to show the paused label in row 0. The
        // HLS record is marked as HLS and given progress 4550, which is expected to read 45.5%
        // (4550 / 100).
        record("42", 1, FILES + "ep1.mp4", 1);
        DownloadVideoInfo hls = record("7", 1, HLS, 5);
        DownLoadHelp.HELP.updateToHls(HLS, "x");
        DownLoadHelp.HELP.updateProgress(HLS, 4550, 0);
        DownloadingVideoActivity activity = Robolectric.setupActivity(DownloadingVideoActivity.class);
        View paused = row(activity.mRecycleView, 0);
        assertEquals("暂停", ((TextView) paused.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("45.5%", ((TextView) row(activity.mRecycleView, 1).findViewById(R.id.tv_size)).getText().toString());

        // Tapping row 1's button is expected to set HLS to state 1. Tapping the paused row's
        // button resumes ep1.mp4 until it reaches 3 and drops out of the list, leaving one item.
        click(row(activity.mRecycleView, 1).findViewById(R.id.iv_btn));
        assertEquals(1, state(HLS));
        click(paused.findViewById(R.id.iv_btn));
        waitUntil(() -> state(FILES + "ep1.mp4") == 3 && activity.adapter.getItemCount() == 1);

        click(activity.findViewById(R.id.tv_edit));
        // Select all picks the single remaining item. Delete then empties the adapter and removes
        // the HLS record from the database.
        click(activity.findViewById(R.id.tv_select_all));
        assertEquals(1, activity.adapter.selected.size());
        click(activity.findViewById(R.id.tv_delete));
        assertEquals(0, activity.adapter.getItemCount());
        assertNull(DownLoadHelp.HELP.unique(hls.getFileUrl()));
    }

    static Intent next() {
        // Takes the next started intent from the application shadow, or null if none is queued.
        return shadowOf(AppContext.getInstance()).getNextStartedActivity();
    }

    @Test
    public void theDownloadedListPlaysDeletesAndCachesMore() throws Exception {
        record("7", 1, FILES + "ep1.mp4", 3);
        // Only episode 1 gets a file path, and the play intent is expected to carry that path as
        // url.
        DownLoadHelp.HELP.updateFilePath(FILES + "ep1.mp4", "/data/ep1.mp4");
        record("7", 2, FILES + "ep2.mp4", 3);
        DownloadedVideoActivity activity = Robolectric.buildActivity(DownloadedVideoActivity.class,
                new Intent().putExtra("video_id", "7").putExtra("title", "海底世界")).setup().get();
        // Row 1's name is loaded asynchronously, so the test waits for it before tapping row 0.
        waitUntil(() -> "海底二集".equals(((TextView) row(activity.mRecycleView, 1).findViewById(R.id.tv_name)).getText().toString()));
        click(row(activity.mRecycleView, 0));
        Intent play = next();
        assertEquals(FullScreenPlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/data/ep1.mp4", play.getStringExtra("url"));

        // Long press, select all and delete remove both episodes. The cache-more click is then
        // expected to show loading and, once loading ends, open VideoCacheActivity.
        row(activity.mRecycleView, 0).performLongClick();
        click(activity.findViewById(R.id.tv_select_all));
        click(activity.findViewById(R.id.tv_delete));
        assertEquals(0, activity.adapter.getItemCount());

        click(activity.findViewById(R.id.tv_cache_more));
        waitUntil(() -> !activity.isLoadingShowing());
        assertEquals(VideoCacheActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theOfflineCacheScreenShowsProgressAndRefreshesOnFinish() throws Exception {
        DownloadVideoInfo info = record("42", 1, FILES + "ep1.mp4", 5);
        // Progress 25 of 100 is expected to show as 25 on the row's progress bar. Starting the
        // download should then change the row's state text to the finished label.
        DownLoadHelp.HELP.updateProgress(FILES + "ep1.mp4", 25, 100);
        OfflineCacheActivity activity = Robolectric.setupActivity(OfflineCacheActivity.class);
        assertEquals(25, ((ProgressBar) row(activity.mRecycleView, 0).findViewById(R.id.progress_bar)).getProgress());
        waitUntil(() -> "海上日出 第1集".equals(((TextView) row(activity.mRecycleView, 0).findViewById(R.id.tv_name)).getText().toString()));
        VideoDownloadManager.getInstance().startDownload(info);
        waitUntil(() -> "已完成".equals(((TextView) row(activity.mRecycleView, 0).findViewById(R.id.tv_state)).getText().toString()));

        click(activity.findViewById(R.id.tv_edit));
        click(activity.findViewById(R.id.tv_select_all));
        click(activity.findViewById(R.id.tv_delete));
        assertEquals(0, activity.adapter.getItemCount());
        assertNull(DownLoadHelp.HELP.unique(FILES + "ep1.mp4"));
    }

    @Test
    public void theVideoMenuListsVideosAndDeletesThem() throws Exception {
        // Three records belong to two videos. The menu is expected to list one item per video,
        // with row 0 for video 42 counting 2 videos.
        record("42", 1, FILES + "ep1.mp4", 3);
        record("42", 2, FILES + "ep2.mp4", 3);
        record("7", 1, HLS, 3);
        VideoMenuActivity activity = Robolectric.setupActivity(VideoMenuActivity.class);
        assertEquals(2, activity.adapter.getItemCount());
        TextView title = (TextView) row(activity.mRecycleView, 0).findViewById(R.id.tv_name);
        waitUntil(() -> "海上日出".equals(title.getText().toString()));
        assertEquals("2个视频", ((TextView) row(activity.mRecycleView, 0).findViewById(R.id.tv_size)).getText().toString());
        click(row(activity.mRecycleView, 0));
        assertEquals("42", next().getStringExtra("video_id"));

        // Deleting the selected video 42 removes its records, while the HLS record of video 7
        // stays.
        row(activity.mRecycleView, 0).performLongClick();
        click(activity.findViewById(R.id.tv_delete));
        assertEquals(1, activity.adapter.getItemCount());
        assertNull(DownLoadHelp.HELP.unique(FILES + "ep2.mp4"));
        assertNotNull(DownLoadHelp.HELP.unique(HLS));
    }

    @Test
    public void picksTheStoragePath() {
        PathSelectActivity activity = Robolectric.setupActivity(PathSelectActivity.class);
        // The phone option is checked by default. Picking the SD card while no removable storage
        // exists shows a toast and keeps the phone option.
        assertTrue(activity.mPhone.isChecked());
        click(activity.findViewById(R.id.ll_sdcard));
        assertEquals("未检测到SD卡", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.mPhone.isChecked());
        // Once external storage is marked removable, the SD card choice is stored as "sdcard".
        // Switching back to the phone resets videoCacheDir from "old/" to the video_cache folder
        // on external storage.
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        click(activity.findViewById(R.id.ll_sdcard));
        assertTrue(activity.mSdcard.isChecked());
        assertEquals("sdcard", AppContext.getString("sp_key_storage", "phone"));
        AppConstants.videoCacheDir = "old/";
        click(activity.findViewById(R.id.ll_phone));
        assertEquals(Environment.getExternalStorageDirectory() + "/video_cache/", AppConstants.videoCacheDir);
    }

    @Test
    public void playsADownloadedM3u8ThroughTheLocalServer() throws Exception {
        VideoDownloadManager.getInstance().downloadM3u8(record("7", 1, HLS, 5));
        waitUntil(() -> state(HLS) == 3);
        DownloadedVideoActivity activity = Robolectric.buildActivity(DownloadedVideoActivity.class,
                new Intent().putExtra("video_id", "7")).setup().get();
        click(row(activity.mRecycleView, 0));
        String url = next().getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("index.m3u8"));
        String playlist = get(url);
        assertTrue(playlist, playlist.contains("#EXTINF:2.0,\n0.ts\n"));
        assertEquals(376, get(url.replace("index.m3u8", "1.ts")).length());
    }
}
