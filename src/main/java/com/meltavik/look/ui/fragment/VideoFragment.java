/*
 * Shows the "hot" feed in pages, with pull to refresh, paging at the list end, and ad rows filled
 * from the hot slot of ControlInfo. load() fetches a page and hands it, with its load type, to
 * VideoHomeObserver. VideoAdapter.addItems places the rows by that type and clears the paging
 * flag. Tapping a video row plays it inside that row through MediaPlayerManager and records the
 * row in player and playingIndex. VideoScrollListener is given the fragment, so it can read those
 * fields.
 */
package com.meltavik.look.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.FeedService;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.ItemInfo;
import com.meltavik.look.media.MediaPlayerManager;
import com.meltavik.look.ui.FullScreenPlayVideoActivity;
import com.meltavik.look.util.AdsUtil;
import com.meltavik.look.widget.XRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot-video feed: a tap plays a row inline, a double tap plays it full screen.
 */
public class VideoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    TextView mErrorText;
    View mLoadingLayout;
    XRecycleView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    View mDoubleClick;
    VideoAdapter adapter;
    /**
     * Row view of the video playing inline; null until the first tap.
     */
    View player;
    /**
     * Adapter position of that row; -1 before any play.
     */
    int playingIndex = -1;
    /**
     * While true, loadMore does nothing; onRefresh clears it.
     */
    boolean noMoreData;
    /**
     * Guards against a second page request; loadMore sets it and addItems clears it for load type
     * 2.
     */
    boolean loadingMore;
    int firstVisible;
    int lastVisible;
    /**
     * Page of the latest request; any load that is not paging resets it to 1.
     */
    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        mErrorText = (TextView) view.findViewById(R.id.tv_loading_name);
        mLoadingLayout = view.findViewById(R.id.ll_loading);
        mRecyclerView = (XRecycleView) view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mDoubleClick = view.findViewById(R.id.tv_double_click);
        adapter = new VideoAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new VideoScrollListener(this));
        mRecyclerView.setOnLoadMoreListener(this::loadMore);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Type 3 replaces all rows.
        load(3);
        return view;
    }

    /** loadType: 1 pull to refresh, 2 load more, 3 first load. */
    void load(int loadType) {
        // Type 2 asks for the next page and every other type for page 1: after pages 1 and 2 have
        // loaded, a refresh asks for page 1 again.
        page = loadType == 2 ? page + 1 : 1;
        ApiFactory.create(FeedService.class).getFeed("hot", page)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new VideoHomeObserver(this, loadType));
    }

    @Override
    public void onRefresh() {
        // Clears the end flag so paging can resume after a refresh.
        noMoreData = false;
        load(1);
    }

    void loadMore() {
        // No paging while a page loads, after the last page, or on an empty list.
        if (loadingMore || noMoreData || adapter.getItemCount() == 0) {
            return;
        }
        loadingMore = true;
        // The Integer 0 footer shows the loading text; addItems removes it as the last row for
        // type 2.
        adapter.items.add(Integer.valueOf(0));
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        mRecyclerView.setLoadMore(true);
        load(2);
    }

    /** Rows: ItemInfo (107 ad, others videos) or an Integer status row. */
    static class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final VideoFragment fragment;
        final List<Object> items = new ArrayList<>();

        VideoAdapter(VideoFragment fragment) {
            this.fragment = fragment;
        }

        ItemInfo getItem(int position) {
            // Out-of-range positions and status rows both give null, which getItemViewType treats
            // as a status row.
            Object item = position < items.size() ? items.get(position) : null;
            return item instanceof ItemInfo ? (ItemInfo) item : null;
        }

        /** A refresh goes on top, more pages in place of the footer, a first load replaces all. */
        void addItems(int loadType, List<ItemInfo> data) {
            if (loadType == 2) {
                // Assumes the footer from loadMore is still the last row.
                items.remove(items.size() - 1);
                items.addAll(data);
                // Clears the paging guard so the next time the list end is reached a new page can
                // load.
                fragment.loadingMore = false;
            } else if (loadType == 1) {
                // Refresh results go in front of the current rows, which stay: 10 new items on 20
                // rows give 30 rows, the new ones first.
                items.addAll(0, data);
            } else {
                items.clear();
                items.addAll(data);
            }
            // A full rebind, since row positions change in every branch.
            notifyDataSetChanged();
        }

        void setItem(int position, Object value) {
            // Replaces one row in place with any value, either an ItemInfo or an Integer status.
            items.set(position, value);
            notifyItemChanged(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            ItemInfo item = getItem(position);
            // 107 for ad items, 1 for other ItemInfo, 0 for status rows.
            return item == null ? 0 : item.getType() == 107 ? 107 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new StatusHolder(parent);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 107 ? R.layout.item_ad : R.layout.item_video, parent, false);
            return viewType == 107 ? new AdHolder(view) : new VideoHolder(this, view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof StatusHolder) {
                ((StatusHolder) holder).bind(items.get(position), position == items.size() - 1);
            } else if (holder instanceof VideoHolder) {
                ((VideoHolder) holder).bind(getItem(position));
            } else {
                // Each bind starts a hot-slot ad load into the big image, with the holder as
                // listener; ControlInfo must already be set, or this throws.
                AdsUtil.ADS.loadAd(ApiFactory.create(PhAdService.class), AppContext.getInstance().getControlInfo().getHot(), 1,
                        (ImageView) holder.itemView.findViewById(R.id.iv_ad_big), (AdHolder) holder);
            }
        }

        /** The hot feed's ad row; it folds away when no ad comes, and a tap opens the ad's address. */
        static class AdHolder extends RecyclerView.ViewHolder implements AdsUtil.AdsLoadListener, View.OnClickListener {
            String url;

            AdHolder(View view) {
                super(view);
                // The whole row opens url on a tap; url stays null until a load succeeds.
                view.setOnClickListener(this);
            }

            @Override
            public void onAdSuccess(int from, AdInfo ad) {
                url = ad.getUrl();
            }

            @Override
            public void onClick(View view) {
                FLFragment.openAd(view, url);
            }

            @Override
            public void onAdError(String des) {
                // Folds the row to zero height; requestLayout makes the new height take effect.
                itemView.getLayoutParams().height = 0;
                itemView.requestLayout();
            }
        }

        /**
         * A video row whose taps are timed to tell a single tap from a double tap.
         */
        static class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final VideoAdapter adapter;
            ItemInfo item;
            /**
             * Uptime of this holder's previous tap; 0 before any tap.
             */
            long lastClick;

            VideoHolder(VideoAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                view.setOnClickListener(this);
            }

            void bind(ItemInfo item) {
                this.item = item;
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
                Glide.with(itemView.getContext()).load(item.getThumb()).into((ImageView) itemView.findViewById(R.id.iv_thumb));
            }

            @Override
            public void onClick(View view) {
                // uptimeMillis is monotonic, so changes to the wall clock do not distort the gap
                // between taps.
                long now = SystemClock.uptimeMillis();
                VideoFragment fragment = adapter.fragment;
                // Taps less than 300 ms apart count as double: taps at 1000 and 1200 are 200
                // apart, so the second opens full screen after the first has already started
                // inline play.
                if (now - lastClick < 300) {
                    fragment.startActivity(new Intent(fragment.getActivity(), FullScreenPlayVideoActivity.class).putExtra("url", item.getUrl()));
                } else {
                    fragment.player = itemView;
                    // Position at tap time; it can be NO_POSITION (-1) while the row is being laid
                    // out again.
                    fragment.playingIndex = getAdapterPosition();
                    MediaPlayerManager.getInstance().play(item.getUrl(), (ViewGroup) itemView.findViewById(R.id.fl_player));
                }
                // Recorded in both branches, so a third quick tap, e.g. at 1400, counts as another
                // double tap.
                lastClick = now;
            }
        }
    }
}
