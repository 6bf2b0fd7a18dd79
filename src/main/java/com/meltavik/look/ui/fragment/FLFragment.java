/*
 * Shows a paged feed from FeedService's welfare channel, mixed with ad rows, and plays a row's
 * video inside the list. onCreateView binds the views and attaches an FLSAdapter, a scroll
 * listener, and the load-more and refresh hooks, then does a first load. Each load picks a page
 * number and hands the result to an FLHomeObserver together with its loadType. The adapter keeps
 * one mixed list of ItemInfo rows and Integer status rows and picks a holder per view type.
 * Holders call back into the fragment to play a video or to open an ad in WebActivity.
 */
package com.meltavik.look.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.FeedService;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.bean.ItemInfo;
import com.meltavik.look.media.MediaPlayerManager;
import com.meltavik.look.ui.WebActivity;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.LogUtil;
import com.meltavik.look.widget.XRecycleView;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The welfare (福利) feed: a banner header, rows that play inline, and ad rows.
 */
public class FLFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    static LogUtil logger = new LogUtil(FLFragment.class);

    View mLoadingLayout;
    TextView mErrorText;
    XRecycleView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    FLSAdapter adapter;
    View playerView;
    /**
     * Starts at -1. play sets it to the adapter position of the row whose player received the
     * video.
     */
    int playIndex = -1;
    /**
     * Set true by loadMore so that a second load-more does not start while this one is
     * outstanding.
     */
    boolean loadingMore;
    /**
     * While true, loadMore does nothing. onRefresh clears it before reloading page 1.
     */
    boolean noMoreData;
    /**
     * Source of the banner header's pages. BannerHolder copies this list on each bind.
     */
    List<ItemInfo> positionList = new ArrayList<>();
    ItemInfo lastItem;
    int firstVisiblePosition;
    int lastVisiblePosition;
    Rect visibleRect = new Rect();
    /**
     * Captured in onCreateView. GDTBanner builds its NativeAD with activity.
     */
    Context context;
    Activity activity;
    AdReporter adReporter = new AdReporter();
    /**
     * The feed page last requested. It is reset to 1 by a refresh or first load and raised only by
     * a load-more.
     */
    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        context = getContext();
        activity = getActivity();
        adapter = new FLSAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FLScrollListener(this));
        recyclerView.setOnLoadMoreListener(this::loadMore);
        swipeRefreshLayout.setOnRefreshListener(this);
        // A loadType of 3 makes the adapter replace all rows with the result.
        load(3);
        return view;
    }

    /** loadType: 1 pull to refresh, 2 load more, 3 first load. */
    void load(int loadType) {
        // Example: after pages 1 and 2 have loaded, another load-more asks for page 3. Any other
        // loadType goes back to page 1.
        page = loadType == 2 ? page + 1 : 1;
        ApiFactory.create(FeedService.class).getFeed("welfare", page)
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new FLHomeObserver(this, loadType));
    }

    @Override
    public void onRefresh() {
        // Cleared first so that a feed that had run out can page again after the refresh.
        noMoreData = false;
        load(1);
    }

    void loadMore() {
        // An empty list means there is no first page yet, so there is nothing to continue from.
        if (loadingMore || noMoreData || adapter.getItemCount() == 0) {
            return;
        }
        loadingMore = true;
        // An Integer 0 row is the footer. getItemViewType maps it to a status row, and setData for
        // loadType 2 inserts new rows just before it.
        adapter.items.add(Integer.valueOf(0));
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        recyclerView.setLoadMore(true);
        load(2);
    }

    void onBack() {
        getActivity().onBackPressed();
    }

    /** Plays the row's video in its picture's place; playback stops once that place scrolls out of view. */
    void play(View view, int position, ItemInfo item) {
        // The player container is looked up inside the tapped view, so the video goes into that
        // row's or banner page's own fl_player.
        playerView = view.findViewById(R.id.fl_player);
        playIndex = position;
        MediaPlayerManager.getInstance().play(item.getUrl(), (ViewGroup) playerView);
    }

    static void openAd(View view, String url) {
        // A null url makes the tap do nothing instead of starting WebActivity.
        if (url != null) {
            view.getContext().startActivity(new Intent(view.getContext(), WebActivity.class).putExtra("url", url));
        }
    }

    /** Rows: ItemInfo (106 banner header, 107 ad, others playable), or an Integer status row. */
    static class FLSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final FLFragment fragment;
        final List<Object> items = new ArrayList<>();

        FLSAdapter(FLFragment fragment) {
            this.fragment = fragment;
        }

        ItemInfo getItem(int position) {
            // Positions past the end and Integer status rows both give null, which getItemViewType
            // treats as a status row.
            Object item = position < items.size() ? items.get(position) : null;
            return item instanceof ItemInfo ? (ItemInfo) item : null;
        }

        /** A refresh goes in under the banner, more pages before the footer (posted away after). */
        void setData(int loadType, List data) {
            if (loadType == 2) {
                // Example: rows [banner, a, b, footer 0] plus new rows c and d give [banner, a, b,
                // c, d, 0]. The footer is removed later by FLRemoveFooterTask posted to the list.
                // This relies on loadMore's footer being the last row.
                items.addAll(items.size() - 1, data);
                fragment.recyclerView.post(new FLRemoveFooterTask(fragment));
            } else if (loadType == 1) {
                // Refreshed rows go at the top, but after a banner header at index 0. On an empty
                // list getItem returns null, so index 0 is used. The old rows stay below.
                items.addAll(getItemViewType(0) == 106 ? 1 : 0, data);
            } else {
                // Any other loadType, such as the first load's 3, replaces everything.
                items.clear();
                items.addAll(data);
            }
            notifyDataSetChanged();
        }

        void setItemStatus(int position, Integer status) {
            // A negative position, such as RecyclerView.NO_POSITION from a detached holder, is
            // ignored.
            if (position >= 0) {
                // Turns the row into a status row in place, and StatusHolder receives the Integer.
                items.set(position, status);
                notifyItemChanged(position);
            }
        }

        void removeItem(int position) {
            // position is an int, so this removes by index. Passing an Integer would instead
            // remove an equal status row.
            items.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /** 0 status, 1 playable row, 106 banner, 107 own ad, 4 GDT ad, 2 Baidu banner. */
        @Override
        public int getItemViewType(int position) {
            ItemInfo item = getItem(position);
            if (item == null) {
                return 0;
            }
            if (item.getType() == 107) {
                // Example: a type-107 item with adsFrom 4 becomes a GDTBanner, and one with
                // adsFrom 2 becomes a BaiduBanner. Any other adsFrom gives an own-server AdsHolder
                // under 107.
                return item.getAdsFrom() == 4 || item.getAdsFrom() == 2 ? item.getAdsFrom() : 107;
            }
            return item.getType() == 106 ? 106 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // These numbers must match getItemViewType. Anything not listed, including 0, gets a
            // StatusHolder.
            switch (viewType) {
                case 106:
                    return new BannerHolder(this, inflater.inflate(R.layout.item_banner, parent, false));
                case 107:
                    return new AdsHolder(this, inflater.inflate(R.layout.item_ad, parent, false));
                case 4:
                    return new GDTBanner(this, inflater.inflate(R.layout.item_ad, parent, false));
                case 2:
                    return new BaiduBanner(this, inflater.inflate(R.layout.item_baidu_banner, parent, false));
                case 1:
                    return new ImgHolder(this, inflater.inflate(R.layout.item_video, parent, false));
                default:
                    return new StatusHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A status row gets its Integer and a flag for whether it is the last row. Every other
            // holder gets the row's ItemInfo.
            if (holder instanceof StatusHolder) {
                ((StatusHolder) holder).bind(items.get(position), position == items.size() - 1);
            } else {
                ((Holder) holder).bind(getItem(position));
            }
        }

        /**
         * A common base, so that onBindViewHolder can bind every non-status row the same way.
         */
        abstract static class Holder extends RecyclerView.ViewHolder {
            Holder(View view) {
                super(view);
            }

            abstract void bind(ItemInfo item);
        }

        /** The banner header: one page per position item; ad pages come from the ad server. A tap plays or opens the page. */
        static class BannerHolder extends Holder {
            final FLSAdapter adapter;
            List<ItemInfo> videos;
            List<String> titles;

            BannerHolder(FLSAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
            }

            @Override
            void bind(ItemInfo item) {
                // A per-bind copy of the fragment's positionList, so the pages built here keep
                // their own list.
                videos = new ArrayList<>(adapter.fragment.positionList);
                titles = new ArrayList<>();
                LinearLayout pages = (LinearLayout) itemView.findViewById(R.id.ll_banner);
                // Pages from an earlier bind are dropped first, so a recycled header never shows
                // them twice.
                pages.removeAllViews();
                for (int i = 0; i < videos.size(); i++) {
                    ItemInfo video = videos.get(i);
                    titles.add(video.getTitle());
                    View page = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_video, pages, false);
                    // Each page is forced to 240 dp wide, converted to pixels for this screen.
                    page.getLayoutParams().width = DensityUtil.dp2px(itemView.getContext(), 240);
                    ((TextView) page.findViewById(R.id.tv_title)).setText(video.getTitle());
                    ImageView image = (ImageView) page.findViewById(R.id.iv_thumb);
                    pages.addView(page);
                    // A video page plays in place like a feed row; an ad page has no video address.
                    page.setOnClickListener(view -> {
                        if (video.getUrl() != null) {
                            // getAdapterPosition is read at tap time, so playIndex gets the
                            // header's current position, not the one it had at bind.
                            adapter.fragment.play(view, getAdapterPosition(), video);
                        } else {
                            openAd(view, video.getAdsUrl());
                        }
                    });
                    // Type-107 pages fetch their ad from PhAdService, and BannerAdCallback
                    // receives the page index and its image view. Other pages load their thumbnail
                    // through Glide.
                    if (video.getType() == 107) {
                        ApiFactory.create(PhAdService.class).requestAds(video.getPid())
                                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                                .subscribe(new BannerAdCallback(this, i, image));
                    } else {
                        Glide.with(itemView.getContext()).load(video.getThumb()).into(image);
                    }
                }
            }
        }

        /** An own-server ad row. */
        static class AdsHolder extends Holder {
            final FLSAdapter adapter;
            ImageView iv_ad_big;
            TextView tv_ad_title;
            TextView tv_ad_des;
            /**
             * Set on each bind so that OnClick opens the ad url of the row now shown.
             */
            ItemInfo item;

            AdsHolder(FLSAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }

            @Override
            void bind(ItemInfo item) {
                this.item = item;
                // A new ad request is made on every bind, including rebinds of a recycled holder.
                // FLAdsObserver receives both the holder and the item.
                ApiFactory.create(PhAdService.class).requestAds(item.getPid())
                        .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                        .subscribe(new FLAdsObserver(this, item));
            }

            /**
             * Reached through the view binding when ll_ad is tapped.
             */
            void OnClick(View view) {
                openAd(view, item.getAdsUrl());
            }
        }

        /** A GDT native-ad row. */
        static class GDTBanner extends Holder {
            final FLSAdapter adapter;
            /**
             * Null at first. clickItem does nothing while it is null.
             */
            NativeADDataRef nativeAdData;
            ImageView iv_ad_big;
            TextView tv_ad_title;
            TextView tv_ad_des;
            View rootView;

            GDTBanner(FLSAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                rootView = view;
                ButterKnife.bind(this, view);
            }

            @Override
            void bind(ItemInfo item) {
                // Each bind starts a new NativeAD request for one ad with the item's GDT id and
                // the fragment's activity.
                new NativeAD(adapter.fragment.activity, item.getGdtId(), new GDTBannerAdListener(this, item)).loadAD(1);
            }

            void clickItem(View view) {
                if (nativeAdData != null) {
                    nativeAdData.onClicked(view);
                }
            }
        }

        /** A Baidu banner row; without the Baidu SDK it is a placeholder the user can close. */
        static class BaiduBanner extends Holder {
            final FLSAdapter adapter;

            BaiduBanner(FLSAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }

            @Override
            void bind(ItemInfo item) {
            }

            void clickItem(View view) {
                // Removes this row at its current position, taking the banner out of the list.
                adapter.removeItem(getAdapterPosition());
            }
        }

        /** A feed row: its picture and title; a tap plays its video inline. */
        static class ImgHolder extends Holder implements View.OnClickListener {
            final FLSAdapter adapter;
            ItemInfo item;

            ImgHolder(FLSAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                // The holder is its own click listener, set once here rather than on each bind.
                view.setOnClickListener(this);
            }

            /** A picture-only row that fails to load is folded away; a video row keeps its placeholder. */
            @Override
            void bind(ItemInfo item) {
                this.item = item;
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
                Glide.with(itemView.getContext()).load(item.getThumb())
                        .listener(item.getUrl() == null ? new GlideAdRequestListener(this) : new ImageLoadListener(this))
                        .into((ImageView) itemView.findViewById(R.id.iv_thumb));
            }

            @Override
            public void onClick(View view) {
                // Rows without a video url ignore taps.
                if (item.getUrl() != null) {
                    // itemView is passed so that play finds this row's own fl_player.
                    adapter.fragment.play(itemView, getAdapterPosition(), item);
                }
            }
        }
    }
}
