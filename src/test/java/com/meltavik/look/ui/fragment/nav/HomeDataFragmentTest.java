/*
 * Drives the app's main screen under Robolectric against a local test server and checks the home
 * tab: its tabs, first feed page, pull-to-refresh, tab switching, which feed is cached, how play
 * addresses are handled, and error retry. open() builds MainActivity and finds the home fragment
 * through the pager's fragment tags. feed(index) then waits until that child page exists and its
 * adapter has rows. waitFor mixes real sleeps with main-looper idling, because responses come back
 * on other threads and their callbacks are posted to the main looper. loads() counts the
 * getCard.php requests the shared server has recorded.
 */
package com.meltavik.look.ui.fragment.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Cache;
import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.stub.StubServer;
import com.meltavik.look.stub.StubServerTestBase;
import com.meltavik.look.ui.fragment.SortHomeFragment;
import com.meltavik.look.ui.MainActivity;
import com.meltavik.look.ui.SubjectActivity;
import com.meltavik.look.ui.VideoDesActivity;
import com.meltavik.look.ui.VideoPlayerActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeDataFragmentTest extends StubServerTestBase {
    /**
     * Set by open(); the play-address test does not call open() and uses its own local instead.
     */
    private HomeDataFragment home;

    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 0 of the main pager must hold the home fragment, or this cast throws.
        home = (HomeDataFragment) page(main.getSupportFragmentManager(), R.id.main_view_pager, 0);
    }

    private HomeRecFragment feed(int index) {
        // The page lookup is repeated because the pager may not have created that child page yet,
        // and until then the lookup returns null.
        waitFor(() -> home.cardsLoaded && page(home.getChildFragmentManager(), R.id.fg_view_pager, index) != null
                && ((HomeRecFragment) page(home.getChildFragmentManager(), R.id.fg_view_pager, index)).adapter.getItemCount() > 0);
        return (HomeRecFragment) page(home.getChildFragmentManager(), R.id.fg_view_pager, index);
    }

    private static android.support.v4.app.Fragment page(FragmentManager manager, int pager, int index) {
        // Support FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>";
        // for example, position 1 of pager id P gives "android:switcher:P:1".
        return manager.findFragmentByTag("android:switcher:" + pager + ":" + index);
    }

    public static void waitFor(BooleanSupplier done) {
        // Runs at most 200 rounds of 20 ms real sleep plus 100 ms of looper time, then returns
        // quietly and leaves the caller's asserts to fail; the condition is checked first, so a
        // condition that already holds costs nothing.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                // The real sleep lets background network threads make progress, since idleFor only
                // moves the simulated clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The supplier-driven loop cannot throw checked exceptions, so an interrupt
                // becomes a test failure.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static int loads() {
        int loads = 0;
        for (StubServer.Received request : server.received()) {
            // Matches on the route suffix alone, so every cid counts.
            loads += request.route.endsWith("getCard.php") ? 1 : 0;
        }
        return loads;
    }

    private static String types(HomeRecFragment feed) {
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < feed.adapter.boxes.size(); i++) {
            types.append(feed.adapter.boxes.get(i).getType()).append(' ');
        }
        // trim drops the trailing space; boxes of types banner, tool and list give "banner tool
        // list".
        return types.toString().trim();
    }

    @Test
    public void showsTheServersTabsAndTheFirstFeedPage() {
        open();
        HomeRecFragment feed = feed(0);
        // This is the same child that the tab-switch test taps to reach pager item 1, and its
        // label comes from the server's data.
        assertEquals("热播", ((TextView) ((ViewGroup) home.mTabLayout.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("banner tool list", types(feed));
        assertEquals(View.GONE, home.loadingView.getVisibility());
        assertEquals("1", server.last("getCard.php").params.get("cid"));
        // Pager item 2 is a sort page, not a HomeRecFragment, so feed(2) would not apply to it.
        assertTrue(((HomeCardAdapter) home.mViewPager.getAdapter()).getItem(2) instanceof SortHomeFragment);
        // Adapter position 1 is the "tool" box, as the types assertion above shows.
        feed.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tool0).performClick();
        assertEquals(SubjectActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullToRefreshLoadsThePageAgain() {
        open();
        HomeRecFragment feed = feed(0);
        // Taken before the refresh so the next assertion requires exactly one more load.
        int loads = loads();
        feed.onRefresh();
        waitFor(() -> loads() > loads);
        assertEquals(loads + 1, loads());
        assertEquals("banner tool list", types(feed));
        // The spinner must be cleared once the reloaded data arrives.
        assertEquals(false, feed.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void aTabSwitchShowsThatChannelAndItsFilterLinks() {
        open();
        feed(0);
        ((ViewGroup) home.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        HomeRecFragment channel = feed(1);
        // The movie layout only becomes visible after the column response, so this waits for it.
        waitFor(() -> home.mMovieLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, home.mViewPager.getCurrentItem());
        assertEquals("hot", server.last("getColumn.php").params.get("col"));
        assertEquals("list more", types(channel));
        assertEquals("VIP", home.mVipText.getText().toString());
        assertEquals(home.getTabWidth(1), home.mFilterLayout.getWidth());
    }

    @Test
    public void theMainFeedNotAChannelIsTheCachedRecommendFeed() {
        // The flag is static and outlives a single test in the same JVM; clearing it makes this
        // run go through the caching path again.
        HomeRecFragment.cardCached = false;
        open();
        feed(0);
        ((ViewGroup) home.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        feed(1);
        // Read after the channel page has loaded, so the entry must still hold the main feed,
        // which has a banner, and not the channel's list.
        Cache.Entry cached = AppContext.getInstance().getCache().get("recommend_card_info");
        assertTrue(new String(cached.data).contains("\"banner\""));
    }

    @Test
    public void aPlayAddressWithoutMsgOrAfterTheScreenClosedDoesNotCrash() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Kept as a controller so the activity can be destroyed partway through the test.
        HomeDataFragment home = (HomeDataFragment) page(main.get().getSupportFragmentManager(), R.id.main_view_pager, 0);
        // A result without msg must show the failure toast and not throw.
        new MovieResultObserver(home, 0).onNext(new MovieResult());
        assertEquals("解析地址失败", ShadowToast.getTextOfLatestToast());
        // After destroy, even a result that has msg must start no activity.
        main.pause().stop().destroy();
        MovieResult result = new MovieResult();
        result.setMsg(new MovieResult.MsgInfo());
        new MovieResultObserver(home, 0).onNext(result);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFeedVideoOpensItsDetailsAndItsPicturePlaysIt() {
        open();
        HomeRecFragment feed = feed(0);
        // Adapter position 2 is the "list" box, and cell0 is its first video.
        View block = feed.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cell0);
        block.findViewById(R.id.cell_title).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("42", details.getStringExtra("videoId"));
        // Drains the main-thread work left by the first click before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        block.findViewById(R.id.cell_pic).performClick();
        // Playing starts only after a play-address response, so this waits for the start instead
        // of reading it at once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(VideoPlayerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedTabLoadShowsTheErrorAndATapRetries() throws Exception {
        // Stopped before open so the first tab load fails.
        server.stop();
        open();
        // Waits until the text moves off "loading", whatever it changes to.
        waitFor(() -> !home.errorText.getText().toString().equals(home.getString(R.string.loading)));
        assertEquals(home.getString(R.string.data_error_pop), home.errorText.getText().toString());
        startServer();
        // Tapping the loading view retries, now against the restarted server.
        home.loadingView.performClick();
        feed(0);
        assertEquals(View.GONE, home.loadingView.getVisibility());
    }
}
