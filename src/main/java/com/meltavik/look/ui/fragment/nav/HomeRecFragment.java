/*
 * Shows one page of the home pager as a list of boxes. onCreateView reads the page's arguments,
 * sets up the RecyclerView with RecRecycleAdapter and calls onRefresh. onRefresh picks the
 * recommend or the channel request, passes the response through AdsInjector and hands it to
 * CardObserver on the main thread. RecRecycleAdapter maps each box's type to a view type and a
 * holder. The ButterKnife bindings route taps to the holders, which open web pages, video details,
 * topics or the player, or load ads into their views.
 */
package com.meltavik.look.ui.fragment.nav;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltavik.look.AdLoader;
import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.CardApi;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.CardBean;
import com.meltavik.look.db.bean.BoxInfo;
import com.meltavik.look.db.bean.VideoInfo;
import com.meltavik.look.ui.SubjectActivity;
import com.meltavik.look.ui.VideoDesActivity;
import com.meltavik.look.ui.WebActivity;
import com.meltavik.look.util.LogUtil;
import com.meltavik.look.widget.XRecycleView;
import com.qq.e.ads.nativ.NativeAD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.internal.Utils;
import io.reactivex.Observable;

/**
 * One home feed page: a channel's feed, or with no channel the recommend feed of the tab given by
 * the arguments "cid" and "index"; ads are mixed in.
 */
public class HomeRecFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    static LogUtil logger = new LogUtil(HomeRecFragment.class);
    static boolean cardCached;
    /** Box types by view type; an unknown type shows as a video block. */
    static final List<String> TYPES = Arrays.asList("list", "vlist", "banner", "tool", "dp_tool", "ads", "gdt", "baidu", "more");
    /**
     * Ids of the nine possible cells of a video block; cellViews and CellsHolder.bind index into
     * it, so no block may use more than nine cells.
     */
    static final int[] CELLS = {R.id.cell0, R.id.cell1, R.id.cell2, R.id.cell3, R.id.cell4, R.id.cell5, R.id.cell6,
            R.id.cell7, R.id.cell8};

    SwipeRefreshLayout mSwipeRefreshLayout;
    XRecycleView mRecyclerView;
    View mLoadingLayout;
    TextView mErrorText;
    RecRecycleAdapter adapter;
    Activity activity;
    AdReporter adReporter = new AdReporter();
    /**
     * The tab id from the "cid" argument; onRefresh narrows it to an int for the recommend
     * request.
     */
    long cid;
    /**
     * Null or empty selects the recommend feed in onRefresh; any other value is fetched as a
     * channel column.
     */
    String channel;
    String moreTag;
    int mode;
    int pageIndex;
    /**
     * Passed to fetchCards on every recommend load; as a field it starts at 0, so the first load
     * sends 0.
     */
    long lastTimestamp;

    /**
     * Puts only "channel" into the arguments; HomeCardAdapter adds "cid" and "index" to the same
     * bundle afterwards. Without them, getLong and getInt in onCreateView fall back to 0.
     */
    public static HomeRecFragment newInstance(String channel) {
        HomeRecFragment fragment = new HomeRecFragment();
        Bundle args = new Bundle();
        args.putString("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_rec, container, false);
        ButterKnife.bind(this, view);
        // Set before any holder binds, since the holders read it through adapter.fragment for
        // Glide loads.
        activity = getActivity();
        channel = getArguments().getString("channel");
        moreTag = channel;
        cid = getArguments().getLong("cid");
        pageIndex = getArguments().getInt("index");
        adapter = new RecRecycleAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first load starts here, once the adapter and the refresh listener are in place.
        onRefresh();
        return view;
    }

    /** Loads the page: the recommend feed newer than the last load, or the channel's column. */
    @Override
    public void onRefresh() {
        CardApi api = ApiFactory.create(CardApi.class);
        // Example: a channel of "" or null calls fetchCards with the tab id and lastTimestamp;
        // channel "news" calls fetchCard with "news" and uses neither.
        Observable<CardBean> cards = TextUtils.isEmpty(channel)
                ? api.fetchCards(activity, (int) cid, lastTimestamp) : api.fetchCard(activity, channel);
        // AdsInjector runs inside map before observeOn, so ad boxes are mixed in before
        // CardObserver sees the result on the main thread; CardObserver also gets the time the
        // request started.
        cards.map(new AdsInjector(this)).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new CardObserver(this, System.currentTimeMillis()));
    }

    /** A tap on the loading or error layout loads again. */
    public void OnClick(View view) {
        mErrorText.setText(R.string.loading);
        onRefresh();
    }

    /**
     * These boxes get type "ads", which TYPES maps to view type 5 and so to AdsHolder.
     */
    void addCommonAds(List<BoxInfo> boxes, List<AdsInfo> ads) {
        insertAds(boxes, ads, new AdsLocationComparator(this), "ads");
    }

    /**
     * Type "gdt" maps to view type 6, so these boxes show as GDTBanner rows.
     */
    void addInterstitialAds(List<BoxInfo> boxes, List<AdsInfo> ads) {
        insertAds(boxes, ads, new InterstitialAdsLocationComparator(this), "gdt");
    }

    /**
     * Ads are placed one at a time in comparator order, and each insert shifts the later boxes, so
     * the order changes where they land. Example: boxes [A, B, C] with ads at locations 1 then 2
     * become [A, X, B, C] and then [A, X, Y, B, C].
     */
    @SuppressWarnings("unchecked")
    private void insertAds(List<BoxInfo> boxes, List<AdsInfo> ads, Comparator comparator, String type) {
        // Sorts a copy, so the caller's ad list keeps its order.
        List<AdsInfo> sorted = new ArrayList<>(ads);
        Collections.sort(sorted, comparator);
        for (AdsInfo ad : sorted) {
            BoxInfo box = new BoxInfo();
            box.setType(type);
            box.setFrom(ad.getFrom());
            // The box keeps the ad entry itself; AdsHolder and GDTBanner read its pid and GDT id
            // from box.ads.
            box.ads = ad;
            // A location past the end is clamped: with three boxes, location 10 appends at index
            // 3. Math.min leaves a negative location as it is, and List.add then throws.
            boxes.add(Math.min(ad.getLocation(), boxes.size()), box);
        }
    }

    /**
     * Opens WebActivity from the view's context with the address in the "url" extra.
     */
    static void openUrl(View view, String url) {
        view.getContext().startActivity(new Intent(view.getContext(), WebActivity.class).putExtra("url", url));
    }

    /** The clickable views of a cells block: the featured cells' titles, the other cells, the featured pictures. */
    static View[] cellViews(View source, int count) {
        View[] views = new View[count + 2];
        for (int i = 0; i < count; i++) {
            views[i] = Utils.findRequiredView(source, CELLS[i], "method 'OnClick'");
        }
        // The pictures are looked up while slots 0 and 1 still hold the cells. The next two lines
        // replace those slots with the cells' titles, after which the two cells themselves are no
        // longer in the array.
        views[count] = views[0].findViewById(R.id.cell_pic);
        views[count + 1] = views[1].findViewById(R.id.cell_pic);
        views[0] = views[0].findViewById(R.id.cell_title);
        views[1] = views[1].findViewById(R.id.cell_title);
        return views;
    }

    /** The video of a tapped cell, or of the cell that holds the tapped picture or title. */
    static VideoInfo videoOf(View view) {
        // CellsHolder.bind tags each cell with its VideoInfo. A title or picture has no such tag,
        // so the tag of its parent, the cell, is used; that tag must be a VideoInfo or null for
        // the cast.
        return (VideoInfo) (view.getTag() instanceof VideoInfo ? view.getTag() : ((View) view.getParent()).getTag());
    }

    static void openVideo(View view, VideoInfo video) {
        VideoDesActivity.start(view.getContext(), video.getId());
    }

    /** The feed's boxes, each shown by the holder of its type. */
    static class RecRecycleAdapter extends RecyclerView.Adapter<RecRecycleAdapter.Holder> {
        final HomeRecFragment fragment;
        /**
         * The adapter's own copy of the boxes; setBoxes replaces it and GDTBanner.clickItem
         * removes from it.
         */
        final List<BoxInfo> boxes = new ArrayList<>();

        RecRecycleAdapter(HomeRecFragment fragment) {
            this.fragment = fragment;
        }

        void setBoxes(List<BoxInfo> list) {
            boxes.clear();
            boxes.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // indexOf gives -1 for an unknown or null type, and max lifts that to 0. Example:
            // "tool" gives 3, "dp_tool" gives 4, and "weather" gives -1 and so 0.
            return Math.max(0, TYPES.indexOf(boxes.get(position).getType()));
        }

        @Override
        public int getItemCount() {
            return boxes.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Indexed by view type. "tool" and "dp_tool" share one layout, and "ads" and "baidu"
            // both inflate item_rec_ads, which is why their bindings look up the same ids.
            int[] layouts = {R.layout.item_rec_video, R.layout.item_rec_video_vertical, R.layout.item_rec_banner,
                    R.layout.item_rec_tool, R.layout.item_rec_tool, R.layout.item_rec_ads, R.layout.item_rec_gdt,
                    R.layout.item_rec_ads, R.layout.item_rec_more};
            View view = LayoutInflater.from(parent.getContext()).inflate(layouts[viewType], parent, false);
            // Cases 3 and 4 share ToolHolder; view type 0 and any other value fall to VideoHolder.
            switch (viewType) {
                case 1:
                    return new VideoVerticalHolder(this, view);
                case 2:
                    return new BannerHolder(this, view);
                case 3:
                case 4:
                    return new ToolHolder(this, view);
                case 5:
                    return new AdsHolder(this, view);
                case 6:
                    return new GDTBanner(this, view);
                case 7:
                    return new BaiduBanner(this, view);
                case 8:
                    return new MoreHolder(this, view);
                default:
                    return new VideoHolder(this, view);
            }
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.bind(boxes.get(position));
        }

        /**
         * Base of every row holder; onBindViewHolder hands it one box at a time through bind.
         */
        abstract static class Holder extends RecyclerView.ViewHolder {
            final RecRecycleAdapter adapter;

            Holder(RecRecycleAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                // Binding happens inside the base constructor. Fields filled by the holder's
                // binding class are therefore set before a subclass constructor body runs, and
                // fields a subclass assigns itself come after.
                ButterKnife.bind(this, view);
            }

            abstract void bind(BoxInfo box);
        }

        /** An own-server ad box, filled from the ad server. */
        static class AdsHolder extends Holder {
            ImageView iv_ad_big;
            TextView tv_ad_title;
            BoxInfo box;

            AdsHolder(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            @Override
            void bind(BoxInfo box) {
                // The box is kept for OnClick, which opens its ad address.
                this.box = box;
                // Each bind requests the ad with the entry's pid, and AdLoadObserver fills this
                // holder on the main thread.
                ApiFactory.create(PhAdService.class).requestAds(box.ads.getPid()).subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread()).subscribe(new AdLoadObserver(this, box));
            }

            void OnClick(View view) {
                openUrl(view, box.getAdsUrl());
            }
        }

        /** The banner carousel; page 0 repeats the last video. Ad slots fill from the ad server or GDT. */
        static class BannerHolder extends Holder {
            final ViewPager pager;
            final TextView title;
            final ImageView iv_ad_tag;
            final List<String> titles = new ArrayList<>();
            List<VideoInfo> videos;

            BannerHolder(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
                pager = view.findViewById(R.id.banner_pager);
                title = view.findViewById(R.id.banner_title);
                iv_ad_tag = view.findViewById(R.id.iv_ad_tag);
                pager.addOnPageChangeListener(new BannerPageChangeListener(this));
                pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Uses the same index formula as instantiateItem, so the title always
                        // matches the picture on the selected page.
                        title.setText(titles.get((position + videos.size() - 1) % videos.size()));
                    }
                });
            }

            @Override
            void bind(BoxInfo box) {
                videos = box.getVideos();
                titles.clear();
                for (VideoInfo video : videos) {
                    titles.add(video.getTitle());
                }
                pager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        // One page more than there are videos; an empty list shows no pages.
                        return videos.isEmpty() ? 0 : videos.size() + 1;
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        ImageView image = new ImageView(container.getContext());
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Maps page p to video (p + n - 1) % n. Example with n = 3: pages 0, 1, 2
                        // and 3 show videos 2, 0, 1 and 2, so page 0 and the last page both show
                        // the last video.
                        show((position + videos.size() - 1) % videos.size(), image);
                        container.addView(image);
                        return image;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
                // Page 1 holds video 0, so the carousel opens on the first video.
                pager.setCurrentItem(1);
            }

            private void show(int index, ImageView image) {
                final VideoInfo video = videos.get(index);
                // from selects the source. 0 is a server picture that opens the video's details
                // when tapped. 1 and 3 are filled from the ad server, with the video's id as the
                // ad id. Every other value loads one GDT native ad with that id.
                if (video.getFrom() == 0) {
                    Glide.with(adapter.fragment.activity).load(video.getPic()).into(image);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openVideo(view, video);
                        }
                    });
                } else if (video.getFrom() == 1 || video.getFrom() == 3) {
                    ApiFactory.create(PhAdService.class).requestAds(video.getId()).subscribeOn(IoScheduler.io())
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new BannerAdObserver(this, index, image.getContext(), image));
                } else {
                    new NativeAD(image.getContext(), video.getId(), new NativeAdLoadListener(this, video, image, index)).loadAD(1);
                }
            }
        }

        /** A GDT ad row; its close button removes it from the feed. */
        static class GDTBanner extends Holder {
            GDTBanner(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            @Override
            void bind(BoxInfo box) {
                // itemView is passed as a ViewGroup, so this row's root view must be one.
                new AdLoader().loadGdtAd(box.ads.getGdtID(), 360, 120, (ViewGroup) itemView, new GDTBannerAdListener(this), 4);
            }

            void clickItem(View view) {
                // The box is removed before notifyItemRemoved, so the list size and the adapter's
                // count agree when RecyclerView animates the removal.
                int position = getAdapterPosition();
                adapter.boxes.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }

        /** A "Baidu" banner: the box's picture and title, opening the box's page. */
        static class BaiduBanner extends Holder {
            ImageView iv_ad_big;
            TextView tv_ad_title;
            BoxInfo box;

            BaiduBanner(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            @Override
            void bind(BoxInfo box) {
                this.box = box;
                // Unlike AdsHolder, this row makes no request: the picture and title come straight
                // from the box, with a placeholder shown until the picture loads.
                tv_ad_title.setText(box.getTitle());
                Glide.with(adapter.fragment.activity).load(box.getPic()).placeholder(R.drawable.image_ad_placeholder).into(iv_ad_big);
            }

            void clickItem(View view) {
                openUrl(view, box.getAdsUrl());
            }
        }

        /** The row at the end of a channel feed that loads another batch. */
        static class MoreHolder extends Holder {
            MoreHolder(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            @Override
            void bind(BoxInfo box) {
            }

            void OnClick() {
                // Shows the refresh spinner first, since onRefresh itself never starts it, then
                // reloads with the same request a pull to refresh makes.
                adapter.fragment.mSwipeRefreshLayout.setRefreshing(true);
                adapter.fragment.onRefresh();
            }
        }

        /** The row of up to five tools (the response's subject entries). */
        static class ToolHolder extends Holder {
            TextView[] tools;

            ToolHolder(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            @Override
            void bind(BoxInfo box) {
                // Runs over every bound view rather than over the box's tools, so slots past the
                // end get a null text and tag. Example: three tools leave slots 3 and 4 blank.
                for (int i = 0; i < tools.length; i++) {
                    VideoInfo tool = i < box.tools.size() ? box.tools.get(i) : null;
                    tools[i].setText(tool == null ? null : tool.getTitle());
                    tools[i].setTag(tool);
                }
            }

            /** The tools are the feed's topic entries: a tap opens the topics screen. */
            void OnClick(View view) {
                // A null tag marks an empty slot, which ignores taps; any filled slot opens the
                // same screen with no extras.
                if (view.getTag() != null) {
                    view.getContext().startActivity(new Intent(view.getContext(), SubjectActivity.class));
                }
            }
        }

        /**
         * A block of video cells under the box title: a tap on a cell opens the video's details; on
         * the home tab a tap on the picture of one of the two featured cells plays the video at once.
         */
        abstract static class CellsHolder extends Holder {
            TextView mTitle;

            CellsHolder(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            /**
             * The number of cells this block shows; it must match the count its binding passes to
             * cellViews and stay at nine or fewer.
             */
            abstract int cells();

            @Override
            void bind(BoxInfo box) {
                mTitle.setText(box.getTitle());
                List<VideoInfo> videos = box.getVideos();
                for (int i = 0; i < cells(); i++) {
                    View cell = itemView.findViewById(CELLS[i]);
                    // A null video list, or one shorter than the cell count, leaves the remaining
                    // cells without a video.
                    VideoInfo video = videos != null && i < videos.size() ? videos.get(i) : null;
                    // INVISIBLE rather than GONE keeps the empty cell's space, so the grid keeps
                    // its shape.
                    cell.setVisibility(video == null ? View.INVISIBLE : View.VISIBLE);
                    if (video != null) {
                        ImageView pic = cell.findViewById(R.id.cell_pic);
                        TextView name = cell.findViewById(R.id.cell_title);
                        // videoOf reads this tag when the cell, its title or its picture is
                        // tapped.
                        cell.setTag(video);
                        name.setText(video.getTitle());
                        Glide.with(adapter.fragment.activity).load(video.getPic()).into(pic);
                    }
                }
            }

            void OnClick(View view) {
                openVideo(view, videoOf(view));
            }

            void onPicClick(View view) {
                // HomeCardAdapter creates feed pages with HomeDataFragment's child fragment
                // manager, so there the parent is HomeDataFragment and a picture tap plays the
                // video at once; elsewhere it opens the details like any cell tap.
                Fragment parent = adapter.fragment.getParentFragment();
                if (parent instanceof HomeDataFragment) {
                    ((HomeDataFragment) parent).playVideo(videoOf(view));
                } else {
                    OnClick(view);
                }
            }
        }

        /** Six landscape cells. */
        static class VideoHolder extends CellsHolder {
            VideoHolder(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            @Override
            int cells() {
                return 6;
            }
        }

        /** Nine poster cells. */
        static class VideoVerticalHolder extends CellsHolder {
            VideoVerticalHolder(RecRecycleAdapter adapter, View view) {
                super(adapter, view);
            }

            @Override
            int cells() {
                return 9;
            }
        }
    }
}
