/*
 * Robolectric tests for WebActivity and WebPlayActivity, each opened on a fixed page address. web
 * unwraps the SDK WebView to the platform WebView, so that ShadowWebView can report the loaded
 * URL, the history and the goBack calls. playsFullScreen checks the full-screen custom-view
 * handling that both activities share. click idles the main looper after each click so the next
 * debounced click still counts.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meltavik.look.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    static final String PAGE = "http://app.example:82/userback/needPagel.html";

    static ShadowWebView web(com.tencent.smtt.sdk.WebView view) {
        // getView must return an android.webkit.WebView for this cast to work.
        return shadowOf((WebView) view.getView());
    }

    /** The page's full-screen video shows in a dialog; closing it reports the video hidden. */
    static void playsFullScreen(Activity a, com.tencent.smtt.sdk.WebView view) {
        WebChromeClient chrome = web(view).getWebChromeClient();
        // A one-element array lets the lambda record that the hide callback ran.
        boolean[] hidden = new boolean[1];
        // First round: the page asks for full screen, and dismissing the resulting dialog from the
        // app side must call the page's callback.
        chrome.onShowCustomView(new View(a), () -> hidden[0] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Runs queued main-thread work so anything triggered by the dismissal has finished before
        // the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hidden[0]);
        // Second round: the page itself ends full screen through onHideCustomView, which must
        // close the newest dialog.
        chrome.onShowCustomView(new View(a), () -> { });
        chrome.onHideCustomView();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Clicks a view; the looper then runs, so the next debounced click counts. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensFromTheAppGoesBackAndPlaysFullScreen() {
        WebActivity.start(RuntimeEnvironment.getApplication(), PAGE, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // start is given the application, not an activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when starting an activity from such a context.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(PAGE, web(a.mWebView).getLastLoadedUrl());
        playsFullScreen(a, a.mWebView);
        // Two history entries make a back step possible, so iv_back must call goBack once and
        // leave the activity open; tv_back then finishes it.
        web(a.mWebView).pushEntryToHistory(PAGE);
        web(a.mWebView).pushEntryToHistory(PAGE + "#2");
        click(a, R.id.iv_back);
        assertEquals(1, web(a.mWebView).getGoBackInvocations());
        assertFalse(a.isFinishing());
        click(a, R.id.tv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void closes() {
        for (int id : new int[] {R.id.iv_close, R.id.tv_close}) {
            // A bare intent with only the url extra is enough to build the activity, and both
            // close views must finish it.
            WebActivity a = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", PAGE)).setup().get();
            click(a, id);
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void anH5GamePageLoadsInThePlayPagePlaysFullScreenAndCloses() {
        // Passing true routes the page to WebPlayActivity instead of WebActivity.
        WebActivity.start(RuntimeEnvironment.getApplication(), PAGE, true);
        WebPlayActivity a = Robolectric.buildActivity(WebPlayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(PAGE, web(a.mWebView).getLastLoadedUrl());
        playsFullScreen(a, a.mWebView);
        click(a, R.id.tv_close);
        assertTrue(a.isFinishing());
    }
}
