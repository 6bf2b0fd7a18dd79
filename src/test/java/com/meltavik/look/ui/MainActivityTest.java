/*
 * Exercises MainActivity against configuration served by the stub server. It covers the
 * guess-you-like popup and its ad, the update prompt that leads to an installer intent, and a
 * videoId extra that forwards to the episode cache screen. Tests that need the config refresh it
 * and wait for it before building the activity.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.meltavik.look.ui.fragment.nav.HomeDataFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.meltavik.look.AppConstants;
import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.stub.StubServerTestBase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubServerTestBase {

    private static Intent started() {
        // Polls with waitFor until some activity has been started, then takes that intent. peek
        // leaves the queue unchanged, so the following get returns the same intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void guessYouLikeOpensWithTheMainAdAndClosesBackToItsEntry() {
        AppContext.getInstance().refreshControlInfo();
        // The guess-you-like entry needs the main section of the control info, so the activity is
        // built only after that section has loaded.
        waitFor(() -> AppContext.getInstance().getControlInfo() != null && AppContext.getInstance().getControlInfo().getMain() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.mRlGus.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_gus).performClick();
        // Opening the popup hides the entry view. Dismissing the popup is expected to make the
        // entry visible again, as the last assertion checks.
        assertTrue(main.gusWindow.isShowing());
        assertEquals(View.GONE, main.mRlGus.getVisibility());
        // The ad info arrives asynchronously after the popup opens, so the test waits before
        // checking its title and container.
        waitFor(() -> main.adInfo != null);
        assertEquals("夏日片单", main.adInfo.getTitle());
        assertEquals(View.VISIBLE, main.adContainer.getVisibility());
        main.gusWindow.dismiss();
        assertEquals(View.VISIBLE, main.mRlGus.getVisibility());
    }

    @Test
    public void aNewerVersionInTheConfigIsDownloadedAndHandedToTheInstaller() throws Exception {
        new File(AppConstants.DOWNLOAD_PATH).mkdirs();
        // Puts a file holding the bytes "stale" at the APK path, so the update flow runs with an
        // existing file already in place.
        Files.write(new File(AppConstants.DOWNLOAD_PATH + MainActivity.APK).toPath(), "stale".getBytes());
        AppContext.getInstance().refreshControlInfo();
        waitFor(() -> AppContext.getInstance().getVersionInfo() != null);
        // Reports an active Wi-Fi connection before the activity is built.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog is the update request. Confirming it and idling the main looper is
        // expected to close it and show updateWindow.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.request_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertTrue(main.updateWindow.isShowing());
        // Confirming in updateWindow closes it. started() then waits for the ACTION_VIEW intent,
        // which carries the APK MIME type and a path ending in video-install.apk.
        main.updateWindow.getContentView().findViewById(R.id.update_confirm).performClick();
        assertFalse(main.updateWindow.isShowing());
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("video-install.apk"));
    }

    @Test
    public void aVideoIdOpensItsEpisodesToCache() {
        // Only the videoId extra is set, and the test expects VideoCacheActivity to be the next
        // started activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("videoId", "42");
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent cache = started();
        assertEquals(VideoCacheActivity.class.getName(), cache.getComponent().getClassName());
    }
}
