/*
 * Builds the personal page from local data and two server calls. onCreateView sets up two
 * horizontal lists and registers a connectivity receiver, which onDestroyView unregisters. Every
 * onResume calls refreshData, which rebuilds the cache strip from the download database, reloads
 * the history, and requests a game and an ad whose replies go to MyGameObserver and
 * MyFragmentAdCallback. Taps on the fixed entries reach onClick, which opens one activity per view
 * id. History rows either open a web page or go through play, whose movie reply
 * MovieResultCallback receives along with the saved position.
 */
package com.meltavik.look.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.GameApi;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.MyGameResult;
import com.meltavik.look.bean.ResourceInfo;
import com.meltavik.look.bean.event.NetworkEvent;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.bean.VideoHistory;
import com.meltavik.look.db.dao.DownloadVideoInfoDao;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.db.help.VideoHistoryHelp;
import com.meltavik.look.ui.BaseActivity;
import com.meltavik.look.ui.OfflineCacheActivity;
import com.meltavik.look.ui.SearchActivity;
import com.meltavik.look.ui.SettingActivity;
import com.meltavik.look.ui.VideoHistoryActivity;
import com.meltavik.look.ui.VideoMenuActivity;
import com.meltavik.look.ui.VideoPlayerActivity;
import com.meltavik.look.ui.VipActivity;
import com.meltavik.look.ui.WebActivity;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.widget.AdAppView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * The "My" page: the download cache, the watch history, a recommended game, an ad and the entries
 * to settings, search and the other personal screens. It refreshes on resume and on network changes.
 */
public class MyFragment extends Fragment implements View.OnClickListener {
    /** The My page's ad slot at the own ad server. */
    static final String AD_PID = "1004";
    /**
     * Opened by goWebPage from the tv_web entry.
     */
    static final String WEB_PAGE = "http://app.example:82/userback/needPagel.html";
    /**
     * Opened by goTestPage on a long press of the page title.
     */
    static final String TEST_PAGE = "http://app.example:82/test/index.html";

    Activity activity;
    final AdReporter adReporter = new AdReporter();
    /**
     * Current ad; clickAd does nothing while it is null.
     */
    AdInfo adInfo;
    ResourceInfo adResource;
    int adId = -1;
    MyGameResult.ApplistBean gameInfo;

    View mLlAd;
    ImageView mIvAd;
    AdAppView mAdAppView;
    View mGameRecycleView;
    RecyclerView mRvCache;
    RecyclerView mRvHistory;

    /**
     * Created with the fragment rather than with the view, so they outlive a recreated view;
     * refreshData replaces their item lists.
     */
    final CacheAdapter cacheAdapter = new CacheAdapter(this);
    final HistoryAdapter historyAdapter = new HistoryAdapter(this);

    /**
     * For each connectivity broadcast, hands a NetworkEvent carrying the current Wi-Fi state to
     * NetworkEventRunnable on the UI thread.
     */
    final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            activity.runOnUiThread(new NetworkEventRunnable(MyFragment.this, new NetworkEvent(NetworkUtil.isWifi(context))));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        mRvCache.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRvCache.setAdapter(cacheAdapter);
        mRvHistory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRvHistory.setAdapter(historyAdapter);
        // Registered here and unregistered in onDestroyView. The two must stay paired, since
        // unregistering a receiver that is not registered throws.
        activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the cache, history or player screens shows fresh
        // data.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        activity.unregisterReceiver(networkReceiver);
        super.onDestroyView();
    }

    /** Reloads the cache strip and the history from the database, the game and the ad from the servers. */
    public void refreshData() {
        List<CacheItem> items = new ArrayList<>();
        // A single "暂停" entry stands for all downloads still in progress and comes first; it is
        // left out when none are running.
        if (!DownLoadHelp.HELP.loadLoadingAll().isEmpty()) {
            items.add(new CacheItem("暂停", getString(R.string.my_caching)));
        }
        // Keyed by video id, so several finished rows of one video collapse into one entry. The
        // entry sits where the first row was and holds the last row's info: rows v1, v2, v1 give
        // two entries, v1 then v2.
        Map<String, DownloadVideoInfo> videos = new LinkedHashMap<>();
        for (DownloadVideoInfo info : AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().queryBuilder()
                .where(DownloadVideoInfoDao.Properties.DownloadState.eq(3)).list()) {
            videos.put(info.getVideoId(), info);
        }
        for (DownloadVideoInfo info : videos.values()) {
            // Starts with a null title, so the row shows the video id until the lookup below
            // answers.
            CacheItem item = new CacheItem(info.getVideoId(), null);
            items.add(item);
            // Titles arrive asynchronously, possibly after a later refresh has replaced the list.
            // Each title updates its own item and redraws the whole strip; errors are only logged.
            VideoMenuActivity.title(info).subscribe(title -> {
                item.title = title;
                cacheAdapter.notifyDataSetChanged();
            }, ErrorLogger::log);
        }
        cacheAdapter.items = items;
        cacheAdapter.notifyDataSetChanged();
        historyAdapter.items = VideoHistoryHelp.HELP.loadAll();
        historyAdapter.notifyDataSetChanged();

        // Today's date as year, month and day digits, sent with the device id to the game service.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        ApiFactory.create(GameApi.class).getMyGame(DensityUtil.getDeviceId(activity), today)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new MyGameObserver(this));
        // The ad reply goes to MyFragmentAdCallback on the main thread.
        ApiFactory.create(PhAdService.class).requestAds(AD_PID)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new MyFragmentAdCallback(this));
    }

    /**
     * Does nothing until an ad has been stored in adInfo.
     */
    void clickAd() {
        if (adInfo != null) {
            openWeb(adInfo.getUrl());
        }
    }

    @Override
    public void onClick(View view) {
        // Each listed id opens one screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_menu:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.tv_search:
                startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.tv_history_title:
                startActivity(new Intent(activity, VideoHistoryActivity.class));
                break;
            case R.id.tv_cache_title:
                startActivity(new Intent(activity, OfflineCacheActivity.class));
                break;
            case R.id.tv_banner:
                startActivity(new Intent(activity, VipActivity.class));
                break;
            case R.id.tv_video_menu:
                startActivity(new Intent(activity, VideoMenuActivity.class));
                break;
        }
    }

    /**
     * Returns true, the value a long-click handler uses to report the press as consumed.
     */
    boolean goTestPage() {
        openWeb(TEST_PAGE);
        return true;
    }

    void goWebPage(View view) {
        openWeb(WEB_PAGE);
    }

    /**
     * WebActivity receives the address under the "url" extra.
     */
    void openWeb(String url) {
        startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    /** Asks for the history item's play address; MovieResultCallback then plays it from its last position. */
    void play(VideoHistory item) {
        ((BaseActivity) activity).showLoading(getString(R.string.parsing));
        // Sends the episode index as a string; MovieResultCallback gets the last watched position
        // along with the reply.
        ApiFactory.create(VideoApi.class).getMovie(item.getId(), String.valueOf(item.getIndex()))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new MovieResultCallback(this, item.getLastDuration()));
    }

    /**
     * Pairs with the showLoading in play; both cast the host activity to BaseActivity, so the host
     * must be one.
     */
    void hideLoading() {
        ((BaseActivity) activity).dismissLoading();
    }

    boolean parsePlayUrl(MovieResult result) {
        // A reply counts only when it is present, has status 0 and a non-null msg; otherwise
        // nothing starts and false is returned. On success the whole result goes to the player.
        if (result == null || result.getStatus() != 0 || result.getMsg() == null) {
            return false;
        }
        VideoPlayerActivity.start(activity, result);
        return true;
    }

    /** One entry of the cache strip: a downloaded video, or "暂停" for the downloads in progress. */
    static class CacheItem {
        /**
         * The video id, or the "暂停" marker for the in-progress entry.
         */
        private final String video_id;
        /**
         * Null until the title lookup in refreshData fills it in from its callback.
         */
        private String title;

        CacheItem(String video_id, String title) {
            this.video_id = video_id;
            this.title = title;
        }

        String getVideo_id() {
            return video_id;
        }

        String getTitle() {
            return title;
        }
    }

    static class CacheAdapter extends RecyclerView.Adapter<CacheAdapter.CacheHolder> {
        final MyFragment fragment;
        List<CacheItem> items = new ArrayList<>();

        CacheAdapter(MyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public CacheHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CacheHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_text, parent, false));
        }

        @Override
        public void onBindViewHolder(CacheHolder holder, int position) {
            // A null or empty title falls back to video_id, so a downloaded video shows its id
            // until its title arrives.
            holder.item = items.get(position);
            ((TextView) holder.itemView).setText(TextUtils.isEmpty(holder.item.getTitle()) ? holder.item.getVideo_id() : holder.item.getTitle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class CacheHolder extends RecyclerView.ViewHolder {
            final CacheAdapter adapter;
            /**
             * The row's current item, replaced on every bind.
             */
            CacheItem item;

            CacheHolder(CacheAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                // Taps go to CacheItemClickListener, which is given this holder and the adapter.
                itemView.setOnClickListener(new CacheItemClickListener(this, adapter));
            }
        }
    }

    static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HViewHolder> {
        final MyFragment fragment;
        /**
         * Filled by refreshData from the stored history.
         */
        List<VideoHistory> items = new ArrayList<>();

        HistoryAdapter(MyFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public HViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_text, parent, false));
        }

        @Override
        public void onBindViewHolder(HViewHolder holder, int position) {
            holder.item = items.get(position);
            ((TextView) holder.itemView).setText(holder.item.getTitle());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class HViewHolder extends RecyclerView.ViewHolder {
            final HistoryAdapter adapter;
            VideoHistory item;

            HViewHolder(HistoryAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                // Runs the generated binding, which makes a tap anywhere on the row call
                // goWebPage.
                ButterKnife.bind(this, itemView);
            }

            /** Opens a web page item, or replays a video item from where it was left. */
            void goWebPage() {
                // An item with a url is a web page; one without a url is a video, replayed through
                // play.
                if (item.getUrl() != null) {
                    adapter.fragment.openWeb(item.getUrl());
                } else {
                    adapter.fragment.play(item);
                }
            }
        }
    }
}
