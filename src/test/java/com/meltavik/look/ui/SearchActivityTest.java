/*
 * Robolectric tests of the search screen against the stub server: stored history from SearchHelp,
 * the hot keyword and hot list from the control info, suggestions, results with an ad row, and the
 * links that leave the screen. open() refreshes the control info first and then builds the
 * activity, waiting until both the adapter and the control info's search section have loaded.
 * Answers come in on other threads, so waitFor mixes real sleeps with main-looper time. rows()
 * turns a list's children into one string, so a whole list is compared in a single assertion.
 */
package com.meltavik.look.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.db.help.SearchHelp;
import com.meltavik.look.stub.StubServerTestBase;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends StubServerTestBase {
    /**
     * Set by open(); every helper reads its views through it.
     */
    private SearchActivity search;

    private SearchActivity open() {
        // Started before the activity is built, so the hot keyword can be there by the time the
        // hint is checked.
        AppContext.getInstance().refreshControlInfo();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> search.adapter.getItemCount() > 0 && AppContext.getInstance().getControlInfo() != null
                && AppContext.getInstance().getControlInfo().getSearch() != null);
        return search;
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 150 rounds of 20 ms real sleep plus 20 ms of looper time, about three seconds;
        // on timeout it returns quietly and the caller's own assertion reports the failure.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The texts of a list's rows, "ad" for a row that is no text. */
    private String rows(int id) {
        ViewGroup list = (ViewGroup) search.findViewById(id);
        // 50 ms of looper time lets pending layout and posted updates land before the children are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row ends with ';', so rows "sea" and "star" give "sea;star;" and an empty list
            // gives "".
            rows.append(row instanceof TextView ? ((TextView) row).getText() : "ad").append(';');
        }
        return rows.toString();
    }

    private void submit(String keyword) {
        // Idling after setText lets the text listeners run before the search button reads the
        // field.
        search.mEditText.setText(keyword);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
    }

    private void assertResults(String rows) {
        // The assertion after waitFor turns a timeout into a failure showing the expected and
        // actual rows.
        waitFor(() -> rows(R.id.rv_result).equals(rows));
        assertEquals(rows, rows(R.id.rv_result));
    }

    @Test
    public void opensOnTheHistoryNewestFirst() {
        // "star" is stored first and "sea" second, so newest first reads "sea;star;".
        SearchHelp.HELP.add("star");
        SearchHelp.HELP.add("sea");
        open();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_home).getVisibility());
        assertEquals("sea;star;", rows(R.id.ll_history));
    }

    @Test
    public void theHotKeywordIsTheHintAboveTheHotList() {
        open();
        assertEquals("star", search.mEditText.getHint().toString());
        assertEquals("star;sea;", rows(R.id.rv_hot));
    }

    @Test
    public void suggestionsFollowTheLatestInputOnly() throws Exception {
        open();
        search.mEditText.setText("s");
        // Half a second of real time passes before the input changes to "sea"; the list must not
        // show the older "s" answer starting with "star", only the answer for the latest text.
        Thread.sleep(500);
        search.mEditText.setText("sea");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rows(R.id.rv_keys).startsWith("star"));
        waitFor(() -> rows(R.id.rv_keys).length() > 0);
        assertEquals("sea;seaside;", rows(R.id.rv_keys));
    }

    @Test
    public void aSubmittedKeywordIsSavedAndItsResultsAreTimedWithAnAd() {
        open();
        // Searching with an empty field stays on the home view and stores nothing, since history
        // holds only "sea" afterwards.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_home).getVisibility());
        submit("sea");
        assertEquals(Arrays.asList("sea"), SearchHelp.HELP.loadAll());
        assertResults("深海;ad;海边的曼彻斯特;海王;");
        waitFor(() -> search.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.iv_ad).getVisibility());
        search.findViewById(R.id.iv_ad).performClick();
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://content-server.example:82/files/ad-page.html", ad.getStringExtra("url"));
        assertEquals("1001", server.last("service.example/ads").params.get("id"));
        assertEquals("load4", server.last("stats-server.example/sample").params.get("action"));
        assertEquals("暗号：大海", search.mCypherView.getText().toString());
    }

    @Test
    public void aResultOpensItsVideosDetails() {
        open();
        submit("sea");
        assertResults("深海;ad;海边的曼彻斯特;海王;");
        ((ViewGroup) search.findViewById(R.id.rv_result)).getChildAt(2).performClick();
        // Child 2 is the row after the ad, the second film, whose details open with videoId 43.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("43", next.getStringExtra("videoId"));
    }

    @Test
    public void deleteTheTextClearTheHistoryAndGoBack() {
        open();
        submit("sea");
        assertResults("深海;ad;海边的曼彻斯特;海王;");
        // Deleting clears the field; submitting "star" afterwards puts it ahead of "sea" in the
        // history.
        search.findViewById(R.id.iv_delete).performClick();
        submit("star");
        assertResults("星际穿越;ad;星球大战;");
        search.findViewById(R.id.iv_delete).performClick();
        assertEquals("", search.mEditText.getText().toString());
        assertEquals("star;sea;", rows(R.id.ll_history));
        // Clearing history empties both the shown list and the stored keywords.
        search.findViewById(R.id.tv_delete_history).performClick();
        assertEquals("", rows(R.id.ll_history));
        assertTrue(SearchHelp.HELP.loadAll().isEmpty());
        search.findViewById(R.id.iv_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void theRequestLinkOpensTheRequestPage() {
        open();
        submit("sea");
        search.findViewById(R.id.tv_request).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://app.example:82/userback/needPagel.html", next.getStringExtra("url"));
    }
}
