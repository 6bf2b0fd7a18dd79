/*
 * The tests run against the stub server and the app database, using the started and waitUntil
 * helpers shared with MyFragmentTest for asynchronous results. History rows are read straight from
 * the RecyclerView after a forced layout. Settings are checked both in their widgets and in the
 * values AppContext has stored.
 */
package com.meltavik.look.ui;

import static com.meltavik.look.ui.fragment.MyFragmentTest.started;
import static com.meltavik.look.ui.fragment.MyFragmentTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.db.bean.VideoHistory;
import com.meltavik.look.db.help.VideoHistoryHelp;
import com.meltavik.look.stub.StubServerTestBase;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The watch history, settings and quality screens. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest extends StubServerTestBase {

    /**
     * Each tap is followed by 400 ms of main-looper time, so posted work and delayed UI changes
     * settle before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Measuring and laying out the list in a 480 by 800 frame creates its child views. i is a
     * child index within the laid-out list, not an adapter position.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(i);
    }

    /**
     * Per the assertions below, the toolbar's bottom margin is 0 in edit mode and negative outside
     * it.
     */
    private static int toolbarMargin(VideoHistoryActivity activity) {
        return ((ViewGroup.MarginLayoutParams) activity.mToolBarLayout.getLayoutParams()).bottomMargin;
    }

    @Test
    public void historyEditsDeletesResetsAndReopensAtThePosition() throws InterruptedException {
        VideoHistoryHelp.HELP.save(new VideoHistory("7", "旧片", 1, null, 0));
        // The short sleep separates the two save times. The test expects the later save, video 42,
        // in row 0.
        Thread.sleep(5);
        VideoHistoryHelp.HELP.save(new VideoHistory("42", "海上日出", 2, null, 65000));
        VideoHistoryActivity activity = Robolectric.setupActivity(VideoHistoryActivity.class);
        // The saved position of 65000 ms is shown as 1:05, because 65 s is one minute and five
        // seconds.
        assertEquals("海上日出 看到 1:05", ((TextView) row(activity.mRecyclerView, 0).findViewById(R.id.tv_title)).getText().toString());
        click(activity.mEdit);
        // In edit mode, tapping row 1 (the older entry) selects it. Delete then removes that
        // entry, leaving one entry in the database and one in the adapter.
        click(row(activity.mRecyclerView, 1));
        View check = row(activity.mRecyclerView, 0).findViewById(R.id.cb_check);
        assertTrue(check.getVisibility() == View.VISIBLE && toolbarMargin(activity) == 0);
        click(activity.findViewById(R.id.tv_delete));
        assertEquals(1, VideoHistoryHelp.HELP.loadAll().size());
        assertEquals(1, activity.adapter.getItemCount());
        check = row(activity.mRecyclerView, 0).findViewById(R.id.cb_check);
        // The extra idle lets leaving edit mode finish before the checkbox visibility and the
        // margin are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(check.getVisibility() == View.GONE && toolbarMargin(activity) < 0);
        click(activity.mEdit);
        click(activity.mCancel);
        assertFalse(activity.isEditMode);
        assertEquals(View.VISIBLE, activity.mEdit.getVisibility());
        // Outside edit mode a tap opens the player, and the movie JSON is expected to carry
        // lastDuration 65000, the saved position.
        click(row(activity.mRecyclerView, 0));
        assertTrue(started().getStringExtra("movie").contains("\"lastDuration\":65000"));
    }

    @Test
    public void aHistoryVideoWithNoAddressSaysSo() throws InterruptedException {
        // Video 404 is expected to come back with no playable address. The test expects the
        // failure toast and the loading indicator to be gone.
        VideoHistoryHelp.HELP.save(new VideoHistory("404", "无", 1, null, 0));
        VideoHistoryActivity activity = Robolectric.setupActivity(VideoHistoryActivity.class);
        click(row(activity.mRecyclerView, 0));
        waitUntil(() -> "解析地址失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isLoadingShowing());
    }

    @Test
    public void noWifiDownloadIsStoredOnlyAfterTheConfirm() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // The first attempt dismisses the dialog through set_text, leaving both the switch and the
        // stored NO_WIFI_DOWN off. The second attempt confirms through wifi_text and stores true.
        // The third click turns the switch off with no dialog, and the default of true in the
        // final check proves that false was actually stored.
        click(activity.mSwitch);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.set_text));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.mSwitch.isChecked() || AppContext.getBoolean("NO_WIFI_DOWN", false));
        click(activity.mSwitch);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wifi_text));
        assertTrue(activity.mSwitch.isChecked() && AppContext.getBoolean("NO_WIFI_DOWN", false));
        click(activity.mSwitch);
        assertFalse(activity.mSwitch.isChecked() || AppContext.getBoolean("NO_WIFI_DOWN", true));
    }

    @Test
    public void switchesBackAndQuality() throws InterruptedException {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.mPushSwitch);
        click(activity.mJumpSwitch);
        // Each getBoolean default is the opposite of the expected value, so each assertion passes
        // only if a value was stored.
        assertFalse(AppContext.getBoolean(SettingActivity.KEY_PUSH, true));
        assertTrue(AppContext.getBoolean(SettingActivity.KEY_JUMP, false));
        click(activity.findViewById(R.id.rl_quality));
        // The quality screen is built from the intent that the settings click started. Option 1 is
        // preselected, matching the default of 1 used for KEY_QUALITY.
        QltActivity qlt = Robolectric.buildActivity(QltActivity.class, started()).setup().get();
        assertTrue(qlt.mOptions[1].isSelected());
        click(qlt.mOptions[2]);
        // Tapping option 2 stores 2 and moves the selection from option 1 to option 2.
        assertEquals(2, AppContext.getInt(QltActivity.KEY_QUALITY, 1));
        assertTrue(qlt.mOptions[2].isSelected() && !qlt.mOptions[1].isSelected());
        click(qlt.findViewById(R.id.iv_back));
        click(activity.findViewById(R.id.iv_back));
        // Both back buttons are expected to finish their own activities.
        assertTrue(qlt.isFinishing() && activity.isFinishing());
    }

    @Test
    public void showsAndClearsTheCacheSize() throws Exception {
        File dir = new File(AppContext.getInstance().getCachePath());
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "page.html"))) {
            // Writes a 2048-byte file into the cache directory. The size label then shows 2048 /
            // 1024 = 2.00KB, and clearing the cache brings it to 0B.
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        waitUntil(() -> "2.00KB".equals(activity.mCacheSize.getText().toString()));
        click(activity.findViewById(R.id.rl_clear_cache));
        waitUntil(() -> "0B".equals(activity.mCacheSize.getText().toString()));
    }

    @Test
    public void anUpdateCheckWithNoNewerVersionSaysSo() throws InterruptedException {
        // Sets the installed versionCode to 2. The test then expects the check to find no newer
        // version, show only the toast, and never create updateWindow.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.meltavik.look").versionCode = 2;
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.findViewById(R.id.rl_update));
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(activity.updateWindow);
    }

    @Test
    public void checksForAnUpdateDownloadsAndInstallsIt() throws InterruptedException {
        // Wi-Fi is reported active before the update check. The test expects the update window
        // with no loading indicator, an install intent for look/video-install.apk after
        // confirming, and the progress bar reaching 100.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.findViewById(R.id.rl_update));
        waitUntil(() -> activity.updateWindow != null && activity.updateWindow.isShowing());
        assertFalse(activity.isLoadingShowing());
        click(activity.updateWindow.getContentView().findViewById(R.id.update_confirm));
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().getPath().endsWith("look/video-install.apk"));
        waitUntil(() -> activity.updateWindow.mUpdateProgress.getProgress() == 100);
    }
}
