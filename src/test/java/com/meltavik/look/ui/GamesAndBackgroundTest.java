/*
 * Covers background work against the stub server: the speed-test download, whose results are sent
 * with the next movie request, reporting of stalled channels, the recommended-app download flow
 * that ends in the package installer, and the share callback activity. The helper movieRequest is
 * the shared probe. It makes a real movie API call and reads back what the server received, so a
 * report queued by an earlier step is seen only after it runs.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.google.gson.Gson;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.AppDownloadManager;
import com.meltavik.look.ChannelStallTracker;
import com.meltavik.look.R;
import com.meltavik.look.TestFileDownloader;
import com.meltavik.look.VideoApi;
import com.meltavik.look.WBShareActivity;
import com.meltavik.look.bean.TestFileDownInfo;
import com.meltavik.look.stub.StubServer;
import com.meltavik.look.stub.StubServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesAndBackgroundTest extends StubServerTestBase {

    /** The fields of the last movie request. */
    static StubServer.Received movieRequest() {
        // blockingFirst waits for the call to finish, so the request is already recorded when the
        // received list is searched. reduce keeps the last match, and get throws if no movie
        // request arrived.
        ApiFactory.create(VideoApi.class).getMovie("42", "1").blockingFirst();
        return server.received().stream().filter(r -> r.route.endsWith("video/movie")).reduce((x, y) -> y).get();
    }

    @Test
    public void theSpeedTestDownloadsTheConfigFilesAndReportsWithTheNextMovieRequest() throws Exception {
        AppContext app = AppContext.getInstance();
        app.refreshControlInfo();
        // refreshControlInfo fills the test file list asynchronously, so the test waits for the
        // list before appending its own entry.
        waitUntil(() -> app.getTestFileDownInfos() != null);
        // The added entry has id 8 and points at none.dat. The assertions below expect it reported
        // with averageSpeed 0 and downState 0, while entry 7 from the config reports downState 1.
        app.getTestFileDownInfos().add(new Gson().fromJson(
                "{\"id\":8,\"uri\":\"http://content-server.example:82/files/none.dat\",\"name\":\"none.dat\"}", TestFileDownInfo.class));
        // Running MainUpdateRunnable directly starts the download pass. The wait then polls until
        // the results JSON includes id 8.
        new MainUpdateRunnable(null).run();
        waitUntil(() -> TestFileDownloader.resultsJson() != null && TestFileDownloader.resultsJson().contains("\"id\":8"));
        // The speed-test results travel as the ljson parameter of the movie request.
        String sent = movieRequest().params.get("ljson");
        assertTrue(sent, sent.contains("{\"id\":7,") && sent.contains("\"downState\":1"));
        assertTrue(sent, sent.contains("{\"id\":8,\"averageSpeed\":0,\"downState\":0}"));
    }

    @Test
    public void aChannelIsReportedOnceWhenItsStallsReachTheThreshold() {
        // Channel 9 records 10 failures and channel 5 only 9. The test expects only "9" in lc, so
        // 10 reaches the threshold and 9 does not. A second movie request carries no lc at all,
        // which shows that a channel is reported once.
        for (int i = 0; i < 10; i++) {
            ChannelStallTracker.recordFailure("9");
        }
        for (int i = 0; i < 9; i++) {
            ChannelStallTracker.recordFailure("5");
        }
        assertEquals("9", movieRequest().params.get("lc"));
        assertFalse(movieRequest().params.containsKey("lc"));
    }

    @Test
    public void aRecommendedAppDownloadEndsInTheInstallerOnlyWhenFinished() throws Exception {
        BaseActivity a = Robolectric.setupActivity(BaseActivity.class);
        // Starting download 501 shows a dialog, and the test waits until the dialog has its
        // wifi_text view before clicking it to confirm.
        AppDownloadManager.getInstance().startDownload(a, "501", 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wifi_text) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.wifi_text).performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(new DownloadManager.Query());
        // The confirmation enqueued a request in the shadow download manager, and that request's
        // id is put in the completion broadcast.
        assertTrue(c.moveToFirst());
        long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // The first broadcast arrives while the request still has the shadow's default status, and
        // no activity may start. After the status is set to successful, the same broadcast is
        // expected to start the installer intent with the APK MIME type.
        a.sendBroadcast(done);
        idle(10);
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        a.sendBroadcast(done);
        idle(10);
        assertEquals("application/vnd.android.package-archive", shadowOf(a.getApplication()).getNextStartedActivity().getType());
    }

    @Test
    public void theShareCallbackScreenIsDeclaredAndStarts() throws Exception {
        // Checks that the manifest declares WBShareActivity and that the activity is not finishing
        // right after setup.
        assertNotNull(AppContext.getInstance().getPackageManager()
                .getActivityInfo(new ComponentName(AppContext.getInstance(), WBShareActivity.class), 0));
        assertFalse(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
