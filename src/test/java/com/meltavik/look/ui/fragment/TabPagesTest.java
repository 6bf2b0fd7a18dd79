/*
 * Robolectric tests for the home tab fragments: the welfare feed, the hot video feed, topic lists,
 * the live grid, rankings, the channel menu, the YouLiao tabs, a web tab and a content stream.
 * setUp gives every media source a 60000 ms length and puts a config_info entry in the app's
 * Volley cache whose welfare, hot and subject sections each hold a pid and from. It also creates a
 * host BaseActivity. Each test adds a fragment with show, waits for stub server replies, then
 * checks adapter counts, view types, toasts and started intents. Some tests stop the server or
 * swap in a shadow for analytics.
 */
package com.meltavik.look.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Cache;
import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.db.help.VideoHistoryHelp;
import com.meltavik.look.stub.StubServerTestBase;
import com.meltavik.look.ui.BaseActivity;
import com.meltavik.look.ui.FullScreenPlayVideoActivity;
import com.meltavik.look.ui.MainActivity;
import com.meltavik.look.ui.SearchActivity;
import com.meltavik.look.ui.VideoPlayerActivity;
import com.meltavik.look.ui.WebActivity;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabPagesTest extends StubServerTestBase {
    static final String AD_PAGE = "http://content-server.example:82/files/ad-page.html";
    /**
     * Every fragment in a test is added to this activity's content view; one test adds three.
     */
    private BaseActivity host;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Cache.Entry config = new Cache.Entry();
        // The entry is stored as raw bytes, in the same form the app reads back under the
        // config_info key.
        config.data = "{welfare:{pid:'1001',from:1},hot:{pid:'1001',from:1},subject:{pid:'1001',from:1}}".getBytes();
        AppContext.getInstance().getCache().put("config_info", config);
        host = Robolectric.setupActivity(BaseActivity.class);
    }

    <F extends Fragment> F show(F fragment) {
        // commitNow makes the fragment's view exist before show returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The address of the ad page that a tap opened. */
    static String adOpened() {
        // Takes the intent off the queue, so each ad tap must be checked with exactly one call.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("url");
    }

    @Test
    public void welfareFeedLoadsRefreshesAndLoadsMore() throws Exception {
        FLFragment fl = show(new FLFragment());
        // Ten items arrive: position 0 has type 106 and holds the ll_banner layout, and positions
        // 4 and 9 have type 107.
        waitUntil(() -> fl.adapter.getItemCount() == 10);
        assertEquals(106, fl.adapter.getItemViewType(0));
        assertEquals(107, fl.adapter.getItemViewType(4));
        assertEquals(107, fl.adapter.getItemViewType(9));
        // The second positionList entry needs its image URL before the banner's child 1 can open
        // the ad page; the banner's child 0 starts inline play at index 0.
        waitUntil(() -> fl.positionList.get(1).getAdsImgUrl() != null);
        LinearLayout banner = (LinearLayout) fl.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_banner);
        banner.getChildAt(1).performClick();
        assertEquals(AD_PAGE, adOpened());
        banner.getChildAt(0).performClick();
        assertEquals(0, fl.playIndex);
        // After the refresh the list must hold 19 items, while the toast counts 7.
        fl.onRefresh();
        waitUntil(() -> fl.adapter.getItemCount() == 19);
        assertEquals("为您更新7条福利", ShadowToast.getTextOfLatestToast());
        // The first loadMore reaches 21 items with item 20 set. The second must set noMoreData and
        // put the Integer 1 at position 21.
        fl.loadMore();
        waitUntil(() -> fl.adapter.getItemCount() == 21 && fl.adapter.getItem(20) != null);
        fl.loadMore();
        waitUntil(() -> fl.noMoreData);
        assertEquals(Integer.valueOf(1), fl.adapter.items.get(21));
    }

    @Test
    public void welfareRowPlaysInlineAndStopsOnceItsPictureScrollsOff() throws Exception {
        FLFragment fl = show(new FLFragment());
        waitUntil(() -> fl.recyclerView.findViewHolderForAdapterPosition(1) != null);
        View row = fl.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // A click plays the row inline. The state text switches to the pause label while playing
        // and back to the play label once stopped.
        row.performClick();
        assertEquals(1, fl.playIndex);
        ViewGroup frame = (ViewGroup) row.findViewById(R.id.fl_player);
        TextView state = (TextView) frame.getChildAt(1).findViewById(R.id.tv_small_video_state);
        waitUntil(() -> "暂停".equals(state.getText().toString()));
        // Scrolls by the row's top plus the frame's bottom plus one pixel, so the player frame is
        // fully off screen and playback must stop.
        fl.recyclerView.scrollBy(0, row.getTop() + frame.getBottom() + 1);
        assertEquals("播放", state.getText().toString());
    }

    @Test
    public void hotFeedRefreshesLoadsMoreShowsTheHintOnceAndPlays() throws Exception {
        VideoFragment hot = show(new VideoFragment());
        // The hot feed loads 9 items, and the refresh brings it to 18 with a toast counting 7.
        waitUntil(() -> hot.adapter.getItemCount() == 9);
        hot.onRefresh();
        waitUntil(() -> hot.adapter.getItemCount() == 18);
        assertEquals("为您更新7条热点视频", ShadowToast.getTextOfLatestToast());
        hot.mRecyclerView.scrollToPosition(13);
        // After scrolling to position 13, the double-click hint must be fully opaque. The stored
        // flag, read with a default of true, must now be false, so the hint shows only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, hot.mDoubleClick.getAlpha(), 0f);
        assertFalse(AppContext.getBoolean("video_double_click", true));
        // Position 13 is an ad row; its url loads asynchronously and must be set before the tap
        // opens the ad page.
        VideoFragment.VideoAdapter.AdHolder ad = (VideoFragment.VideoAdapter.AdHolder) hot.mRecyclerView.findViewHolderForAdapterPosition(13);
        waitUntil(() -> ad.url != null);
        ad.itemView.performClick();
        assertEquals(AD_PAGE, adOpened());
        hot.loadMore();
        waitUntil(() -> hot.noMoreData);
        assertEquals(Integer.valueOf(1), hot.adapter.items.get(18));
        hot.mRecyclerView.scrollToPosition(0);
        waitUntil(() -> hot.mRecyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = hot.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The first click on a row plays it inline at that index; a second click on the same row
        // starts the full-screen player.
        row.performClick();
        assertEquals(0, hot.playingIndex);
        row.performClick();
        assertEquals(FullScreenPlayVideoActivity.class.getName(), nextStarted());
    }

    /**
     * The card id goes into the arguments under card_id; the tests use card 5 for a list that
     * loads and card 6 for one that fails.
     */
    static SubjectFragment subjects(int card) {
        SubjectFragment fragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putInt("card_id", card);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void topicsLoadMoreAndOpenTheirDetail() throws Exception {
        SubjectFragment topics = show(subjects(5));
        waitUntil(() -> topics.adapter.getItemCount() == 6);
        assertEquals(107, topics.adapter.getItemViewType(4));
        waitUntil(() -> topics.recyclerView.findViewHolderForAdapterPosition(0) != null);
        topics.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A topic row starts its detail screen with an SjVideo extra named video, and the first
        // one has id 7.
        assertEquals(7, ((com.meltavik.look.bean.subject.SjVideo) shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getSerializableExtra("video")).getId());
        topics.recyclerView.scrollToPosition(5);
        idle(100);
        // After scrolling to the last row, the scroll-state hook is called directly with IDLE to
        // start the next page, which must end with hasNoMore and the marker 1 at position 6.
        topics.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> topics.hasNoMore);
        assertEquals(Integer.valueOf(1), topics.adapter.items.get(6));
    }

    @Test
    public void aFailedTopicListRetriesOnTap() throws Exception {
        SubjectFragment topics = show(subjects(6));
        waitUntil(() -> "数据加载失败,点击重试...".equals(topics.mLoadText.getText().toString()));
        // Tapping the failed loading view must switch the text back to the loading message at
        // once.
        topics.mLoadingView.performClick();
        assertEquals("数据加载中...", topics.mLoadText.getText().toString());
    }

    @Test
    public void refreshesThatFailStopTheirSpinners() throws Exception {
        SubjectFragment topics = show(subjects(6));
        FLFragment fl = show(new FLFragment());
        VideoFragment hot = show(new VideoFragment());
        waitUntil(() -> fl.adapter.getItemCount() > 0 && hot.adapter.getItemCount() > 0
                && "数据加载失败,点击重试...".equals(topics.mLoadText.getText().toString()));
        // With the server stopped, every refresh must fail; the finally block restarts the server
        // even if the wait times out.
        server.stop();
        // Each spinner is turned on by hand first, so the check below proves the failure path
        // turns it off.
        fl.swipeRefreshLayout.setRefreshing(true);
        fl.onRefresh();
        hot.mSwipeRefreshLayout.setRefreshing(true);
        hot.onRefresh();
        topics.swipeRefreshLayout.setRefreshing(true);
        topics.onRefresh();
        try {
            waitUntil(() -> !fl.swipeRefreshLayout.isRefreshing() && !hot.mSwipeRefreshLayout.isRefreshing()
                    && !topics.swipeRefreshLayout.isRefreshing() && !topics.isLoading);
        } finally {
            startServer();
        }
    }

    @Test
    public void liveGridOpensTheChannelsPlayerAndReloads() throws Exception {
        LiveFragment live = show(new LiveFragment());
        waitUntil(() -> live.adapter.getItemCount() == 6);
        // Position 3 has view type 3 and is the ad row clicked later to open the ad page.
        assertEquals(3, live.adapter.getItemViewType(3));
        waitUntil(() -> live.recyclerView.findViewHolderForAdapterPosition(1) != null);
        live.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking channel 1 sends GetPlayUrl with id 1 and starts the player once the loading
        // view is gone.
        waitUntil(() -> live.mLoadingView.getVisibility() == View.GONE);
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1", server.last("GetPlayUrl").params.get("id"));
        // Running and pausing the player from this live intent must leave the history empty.
        Robolectric.buildActivity(VideoPlayerActivity.class, player).setup().pause();
        assertTrue(VideoHistoryHelp.HELP.loadAll().isEmpty());
        waitUntil(() -> live.adInfo != null);
        live.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(AD_PAGE, adOpened());
        // Counts the requests logged so far, so the reload tap is proved by new requests.
        int asked = server.received().size();
        live.mLoadingView.performClick();
        waitUntil(() -> server.received().size() > asked && live.mLoadingView.getVisibility() == View.GONE);
        live.getView().findViewById(R.id.iv_back).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void theRankingsTabShowsATabPerCardOfItsCategory() throws Exception {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which is
        // how the home page and its third inner tab are found.
        Fragment home = Robolectric.setupActivity(MainActivity.class).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.main_view_pager + ":0");
        ViewPager tabs = (ViewPager) home.getView().findViewById(R.id.fg_view_pager);
        waitUntil(() -> tabs.getAdapter().getCount() == 6);
        SortHomeFragment sort = (SortHomeFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.fg_view_pager + ":2");
        waitUntil(() -> sort.pagerAdapter != null);
        // The rankings tab asks getRankCard.php for cid 3 and must get one pager page per card:
        // two, the second titled with the series ranking.
        assertEquals("3", server.last("getRankCard.php").params.get("cid"));
        assertEquals(2, sort.pagerAdapter.getCount());
        assertEquals("剧集榜", sort.pagerAdapter.getPageTitle(1));
        sort.getView().findViewById(R.id.iv_find).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted());
    }

    /** Records the analytics events the app sends. */
    @Implements(MobclickAgent.class)
    public static class Events {
        /**
         * Static, so it keeps entries across tests; the swipe test clears it before dragging.
         */
        static final List<String> sent = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String event) {
            sent.add(event);
        }
    }

    @Test
    @Config(shadows = Events.class)
    public void aSwipeToTheNextRankingCountsThatTabOnce() throws Exception {
        SortHomeFragment sort = new SortHomeFragment();
        // The cid is put on the same Bundle after setArguments, so the fragment sees cid 3.
        sort.setArguments(new Bundle());
        sort.getArguments().putInt("cid", 3);
        show(sort);
        waitUntil(() -> sort.pagerAdapter != null);
        Events.sent.clear();
        // Five drags of a sixth of the width each total five sixths of a page to the left, so the
        // pager settles on the next tab; only one event may be recorded for it.
        sort.mViewPager.beginFakeDrag();
        for (int i = 0; i < 5; i++) {
            sort.mViewPager.fakeDragBy(-sort.mViewPager.getWidth() / 6f);
        }
        sort.mViewPager.endFakeDrag();
        assertEquals(Collections.singletonList("sort_open_top01"), Events.sent);
    }

    @Test
    public void aFailedRankingsLoadRetriesOnTap() throws Exception {
        // With no cid argument the load fails, and the loading layout becomes clickable to offer a
        // retry.
        SortHomeFragment sort = show(new SortHomeFragment());
        waitUntil(() -> sort.mLLLoading.isClickable());
        sort.mLLLoading.performClick();
        assertEquals("数据加载中...", sort.mIvLoadingName.getText().toString());
    }

    @Test
    public void channelMenuYouLiaoAndWebTabsLoad() throws Exception {
        ChannerMenuFragment menu = show(new ChannerMenuFragment());
        // The channel menu must show 2 items; the YouLiao pager then loads its titles, with the
        // error layout gone.
        waitUntil(() -> menu.adapter.getItemCount() == 2);
        YouLiaoFragment youLiao = show(new YouLiaoFragment());
        waitUntil(() -> youLiao.pagerAdapter != null);
        assertEquals("娱乐", youLiao.pagerAdapter.getPageTitle(1));
        assertEquals(View.GONE, youLiao.mErrorLoadLayout.getVisibility());
        WebFragment web = show(WebFragment.withUrl(new BaiduWebFragment(), "http://content-server.example:82/files/bd-1.html"));
        web.mSwipeRefreshLayout.setRefreshing(true);
        // A refresh on the web tab must turn its spinner off within 500 ms of idle time.
        new WebRefreshListener(web).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(web.mSwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void gdtStreamWithoutAdsOffersToLoadAgain() throws Exception {
        GDTContentStreamFragment stream = show(new GDTContentStreamFragment());
        // The stream finishes loading with no ads and shows the data error text; tapping the
        // loading view must start loading again.
        waitUntil(() -> !stream.isLoading);
        assertEquals(host.getString(R.string.data_error_pop), stream.mLoadText.getText().toString());
        stream.mLoadingView.performClick();
        assertTrue(stream.isLoading);
    }
}
