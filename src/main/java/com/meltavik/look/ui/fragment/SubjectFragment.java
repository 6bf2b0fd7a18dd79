/*
 * Lists the subjects of the card named by the "card_id" argument, ten per page, with pull to
 * refresh, paging at the list end and ad rows filled from the own ad server. load() fetches the
 * current page and passes it to SubjectListCallback. reLoad and onRefresh restart at page 1, while
 * loadMore first appends a loading footer and then advances the page. SubjectAdapter keeps a mixed
 * row list where the footer is an Integer status. Each ad row starts its own request, which goes
 * into adRequests so it can be dropped when the view goes away.
 */
package com.meltavik.look.ui.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.R;
import com.meltavik.look.SubjectApi;
import com.meltavik.look.bean.subject.SjList;
import com.meltavik.look.bean.subject.SjVideo;
import com.meltavik.look.widget.XRecycleView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The subjects (topics) of one card, a page at a time, with ad rows.
 */
public class SubjectFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    boolean isLoadMore;
    boolean isRefresh;
    boolean isLoading;
    /**
     * While true, loadMore does nothing; onRefresh clears it.
     */
    boolean hasNoMore;
    SubjectAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;
    XRecycleView recyclerView;
    View mLoadingView;
    TextView mLoadText;
    SjList sjList;
    Context context;
    AdReporter adReporter = new AdReporter();
    /**
     * Holds the ad requests started by bound ad rows until resetAds disposes them.
     */
    final CompositeDisposable adRequests = new CompositeDisposable();
    /**
     * 1-based page of the next request.
     */
    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        // The shared list layout has a back button that this screen hides.
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        context = getContext();
        adapter = new SubjectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadMoreListener(this::loadMore);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load shows the loading panel.
        reLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any ad requests still running, so their results no longer reach rows of the
        // destroyed view.
        resetAds();
    }

    void load() {
        // Set before the request, so loadMore refuses to start another page meanwhile.
        isLoading = true;
        // Asks for page `page`, ten items, of the card. Arguments must exist; a missing "card_id"
        // reads as 0.
        ApiFactory.create(SubjectApi.class).getSubjectList(context, page, 10, getArguments().getInt("card_id"))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new SubjectListCallback(this));
    }

    void reLoad() {
        // Shows the loading panel with its loading text, then fetches page 1.
        setPageState(0);
        page = 1;
        load();
    }

    @Override
    public void onRefresh() {
        // Unlike reLoad, this keeps the list visible and flags the load as a refresh; clearing
        // hasNoMore lets paging resume.
        isRefresh = true;
        hasNoMore = false;
        page = 1;
        load();
    }

    void loadMore() {
        // No paging while a load runs, after the last page, or on an empty list.
        if (isLoading || hasNoMore || adapter.getItemCount() == 0) {
            return;
        }
        isLoadMore = true;
        page++;
        // The Integer 0 footer shows as a StatusHolder with the loading text; setData mode 2 later
        // removes it as the last row.
        adapter.items.add(Integer.valueOf(0));
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        recyclerView.setLoadMore(true);
        load();
    }

    /** 0 loading, 1 no network, 2 failed (tap to retry). */
    void setPageState(int state) {
        mLoadingView.setVisibility(View.VISIBLE);
        // Any state other than 0 or 1 gets the failure text.
        mLoadText.setText(state == 0 ? "数据加载中..." : state == 1 ? "网络链接不可用..." : "数据加载失败,点击重试...");
    }

    /** Drops the ad requests of the rows shown so far. */
    void resetAds() {
        // clear disposes every collected request but leaves the container usable for rows bound
        // later.
        adRequests.clear();
    }

    /** Rows: a subject, an ad entry (type 107) or an Integer status row. */
    static class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final SubjectFragment fragment;
        /**
         * Mixed rows: SjVideo entries and Integer status rows.
         */
        final List<Object> items = new ArrayList<>();

        SubjectAdapter(SubjectFragment fragment) {
            this.fragment = fragment;
        }

        /** mode 1 replaces the rows, mode 2 puts them in place of the footer. */
        void setData(List<SjVideo> list, int mode) {
            if (mode == 1) {
                items.clear();
            } else {
                // Any mode other than 1 drops the last row, so mode 2 expects the footer that
                // loadMore added to still be last.
                items.remove(items.size() - 1);
            }
            items.addAll(list);
            // Receiving data hides the page state panel.
            fragment.mLoadingView.setVisibility(View.GONE);
            notifyDataSetChanged();
        }

        void setItemStatus(int position, Integer status) {
            // A negative position is ignored.
            if (position >= 0) {
                items.set(position, status);
                notifyItemChanged(position);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            // 107 marks an ad entry, any other SjVideo type is a subject (1), and a non-SjVideo
            // row such as the Integer footer is a status (0).
            return item instanceof SjVideo ? ((SjVideo) item).getType() == 107 ? 107 : 1 : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new StatusHolder(parent);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 107 ? R.layout.item_ad : R.layout.item_video, parent, false);
            return viewType == 107 ? new AdsHolder(fragment, view) : new VideoHolder(this, view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            // A status row is shown only when it is the last row; StatusHolder folds it to zero
            // height anywhere else.
            if (holder instanceof StatusHolder) {
                ((StatusHolder) holder).bind(item, position == items.size() - 1);
            } else if (holder instanceof AdsHolder) {
                ((AdsHolder) holder).bind((SjVideo) item);
            } else {
                VideoHolder videoHolder = (VideoHolder) holder;
                // The subject is stored on the holder, which is what the click listener was given,
                // so a rebound row acts on its new subject.
                videoHolder.video = (SjVideo) item;
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(videoHolder.video.getTitle());
                // Glide uses the fragment's context captured in onCreateView.
                Glide.with(fragment.context).load(videoHolder.video.getPic()).into((ImageView) holder.itemView.findViewById(R.id.iv_thumb));
            }
        }

        /** One subject; a tap opens its detail page. */
        static class VideoHolder extends RecyclerView.ViewHolder {
            SjVideo video;

            VideoHolder(SubjectAdapter adapter, View view) {
                super(view);
                // The listener receives the holder and adapter rather than a fixed item.
                view.setOnClickListener(new SubjectVideoClickListener(this, adapter));
            }
        }
    }

    /** An own-server ad row. */
    static class AdsHolder extends RecyclerView.ViewHolder {
        final SubjectFragment fragment;
        ImageView mAdsView;
        SjVideo sjVideo;

        AdsHolder(SubjectFragment fragment, View view) {
            super(view);
            this.fragment = fragment;
            // Binds mAdsView and the image click through SubjectFragment$AdsHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        void bind(SjVideo video) {
            sjVideo = video;
            // Each bind requests the ad for the entry's pid. doOnSubscribe records the
            // subscription in the fragment's adRequests so resetAds can dispose it.
            ApiFactory.create(PhAdService.class).requestAds(video.getPid())
                    .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            fragment.adRequests.add(disposable);
                        }
                    })
                    .subscribe(new SubjectAdsCallback(this, video));
        }

        void OnClick(View view) {
            // Opens the ad address of the entry most recently bound to this row.
            FLFragment.openAd(view, sjVideo.getAdsUrl());
        }
    }
}
