/*
 * Builds the home screen: a tab row filled from CardApi.fetchTabs over a ViewPager of
 * HomeCardAdapter pages, the top-bar buttons and a fading toast strip. onCreateView wires the
 * pager, the tab row and the listeners, then calls loadData, whose result TabObserver receives on
 * the main thread. Top-bar taps come through the ButterKnife binding to OnTabClick, which opens
 * the matching screen or reloads. Feed pages call back into playVideo to resolve a video and play
 * it.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.CardApi;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.db.bean.CardInfo;
import com.meltavik.look.db.bean.VideoInfo;
import com.meltavik.look.ui.MainActivity;
import com.meltavik.look.ui.ManMovieActivity;
import com.meltavik.look.ui.OfflineCacheActivity;
import com.meltavik.look.ui.SearchActivity;
import com.meltavik.look.ui.VideoHistoryActivity;
import com.meltavik.look.ui.VideoPlayerActivity;
import com.meltavik.look.ui.VipActivity;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.widget.tab.YJTabLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The home tab: the server's tabs over a pager of feeds, the filter area at the end of the tab row
 * (cache button on page 0, the VIP / library links elsewhere) and an in-page toast.
 */
public class HomeDataFragment extends Fragment {
    /**
     * Set in onAttach; loadData, OnTabClick and the network check read it.
     */
    Context context;
    View mTabSearchLayout;
    YJTabLayout mTabLayout;
    View mFilterLayout;
    View mCacheLayout;
    View mMovieLayout;
    TextView mVipText;
    TextView mLibraryText;
    String vipTitle = "VIP";
    String libraryTitle = "片库";
    ObjectAnimator movieAnimator;
    ObjectAnimator cacheAnimator;
    AnimatorSet animatorSet;
    /**
     * Wanted width of the cache button, measured once in onCreateView before layout.
     */
    int baseWidth;
    int lastPosition;
    TextView mToastLayout;
    Handler mHandler = new MessageHandler(this);
    View loadingView;
    TextView errorText;
    boolean cardsLoaded;
    ViewPager mViewPager;
    HomeCardAdapter cardAdapter;
    /**
     * The tab list that static getTabData reads.
     */
    final List<CardInfo> cards = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_data, container, false);
        ButterKnife.bind(this, view);
        // measure(0, 0) passes an UNSPECIFIED spec on both axes, so the view reports the width its
        // content wants even though it has not been laid out yet.
        mCacheLayout.measure(0, 0);
        baseWidth = mCacheLayout.getMeasuredWidth();
        cardAdapter = new HomeCardAdapter(getChildFragmentManager());
        mViewPager.setAdapter(cardAdapter);
        mViewPager.addOnPageChangeListener(new FilterPageChangeListener(this));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        mMovieLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TabSearchLayoutListener(this));
        loadingView.setOnClickListener(new NetworkCheckClickListener(this));
        loadData();
        return view;
    }

    void loadData() {
        // A missing network only shows a warning; the request below is still made.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            showToast(getString(R.string.network_error_pop));
        }
        ApiFactory.create(CardApi.class).fetchTabs(context).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(new TabObserver(this));
    }

    /** Width of the filter area on a page past the first: that of the two links. */
    int getTabWidth(int position) {
        mMovieLayout.measure(0, 0);
        return mMovieLayout.getMeasuredWidth();
    }

    /**
     * Gives static access to the tab list; a position outside 0 to size - 1 throws
     * IndexOutOfBoundsException.
     */
    static CardInfo getTabData(HomeDataFragment fragment, int position) {
        return fragment.cards.get(position);
    }

    /** Shows the toast strip; it hides itself 5 s after it has faded in. */
    void showToast(String text) {
        mToastLayout.setText(text);
        ObjectAnimator show = ObjectAnimator.ofFloat(mToastLayout, "alpha", 0f, 1f);
        show.addListener(new ToastShowListener(this));
        show.start();
    }

    void hideToast() {
        // Drops queued handler messages with what = 102 before the fade-out starts.
        mHandler.removeMessages(102);
        ObjectAnimator hide = ObjectAnimator.ofFloat(mToastLayout, "alpha", 1f, 0f);
        hide.addListener(new ToastHideListener(this));
        hide.start();
    }

    /** A tap on the toast strip hides it. */
    public void OnClick(View view) {
        hideToast();
    }

    /**
     * Example: a tap on fg_tab_text1 opens VipActivity, while a tap on fg_error or on any view not
     * listed reloads the tabs and starts nothing.
     */
    public void OnTabClick(View view) {
        Class<?> screen;
        switch (view.getId()) {
            case R.id.fg_tab_search:
                screen = SearchActivity.class;
                break;
            case R.id.fg_tab_history:
                screen = VideoHistoryActivity.class;
                break;
            case R.id.fg_tab_cache:
                screen = OfflineCacheActivity.class;
                break;
            case R.id.fg_tab_text1:
                screen = VipActivity.class;
                break;
            case R.id.fg_tab_text2:
                screen = ManMovieActivity.class;
                break;
            default:
                // Returns so the startActivity call below is skipped.
                loadData();
                return;
        }
        startActivity(new Intent(context, screen));
    }

    /** Plays a feed video from its start, once its play address is resolved. */
    void playVideo(VideoInfo video) {
        ((MainActivity) getActivity()).showLoading(getString(R.string.parsing));
        // The host activity must be a MainActivity, because the cast above shows the loading
        // message through it; MovieResultObserver receives the play data on the main thread.
        ApiFactory.create(VideoApi.class).getMovie(video.getId(), video.getType()).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).subscribe(new MovieResultObserver(this, 0));
    }

    /**
     * A result is accepted only when it is non-null, has status 0 and has a non-null msg. Then the
     * whole result goes to the player and the method returns true; otherwise it returns false and
     * starts nothing.
     */
    boolean parseResult(MovieResult result) {
        if (result == null || result.getStatus() != 0 || result.getMsg() == null) {
            return false;
        }
        VideoPlayerActivity.start(getActivity(), result);
        return true;
    }
}
