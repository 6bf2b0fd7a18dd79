/*
 * Lists GDT native ads in the shared list layout, with the back image hidden and pull-to-refresh
 * off. loadData asks NativeAD for ten ads at POS_ID, with this fragment as listener. onADLoaded
 * replaces or appends rows according to the loadMore flag that call saved, and onNoAD shows error
 * text only for a fresh load. The scroll listener is handed this fragment.
 */
package com.meltavik.look.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meltavik.look.R;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The GDT content stream: pages of GDT native items, the next one loaded near the end; with
 * nothing to show, a tap on the message loads again.
 */
public class GDTContentStreamFragment extends Fragment implements NativeAD.NativeAdListener {
    static final String POS_ID = "content_stream";

    /**
     * True from loadData until onADLoaded or onNoAD arrives.
     */
    boolean isLoading;
    /**
     * Records which kind of load the pending answer belongs to. A second loadData before the first
     * answer overwrites it.
     */
    boolean loadMore;
    int page = 1;
    RecyclerView recyclerView;
    View mLoadingView;
    TextView mLoadText;
    final List<NativeADDataRef> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        view.findViewById(R.id.swipe_refresh).setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Declared final so that the anonymous click listener can capture this row's ad.
                final NativeADDataRef item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_ad_title)).setText(item.getTitle());
                ((TextView) holder.itemView.findViewById(R.id.tv_ad_des)).setText(item.getDesc());
                Glide.with(getContext()).load(item.getImgUrl()).into((ImageView) holder.itemView.findViewById(R.id.iv_ad_big));
                // Called on every bind, including rebinds of rows scrolled back into view.
                item.onExposured(holder.itemView);
                // The listener is replaced on every bind, so a recycled view forwards clicks to
                // its current ad.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.onClicked(view);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        recyclerView.addOnScrollListener(new ContentStreamScrollListener(this));
        loadData(page, false);
        return view;
    }

    void loadData(int page, boolean loadMore) {
        isLoading = true;
        this.loadMore = loadMore;
        new NativeAD(getContext(), POS_ID, this).loadAD(10);
    }

    /**
     * Starts over with a replacing load and restores the loading text while it runs.
     */
    void OnClick(View view) {
        page = 1;
        mLoadText.setText("数据加载中...");
        loadData(page, false);
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        isLoading = false;
        // Example: with 10 rows shown, a load-more answer of 10 gives 20 rows, while a fresh
        // load's 10 replaces the old list.
        if (!loadMore) {
            items.clear();
        }
        items.addAll(list);
        recyclerView.getAdapter().notifyDataSetChanged();
        // Hidden after any successful answer, even an empty one.
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onNoAD(AdError adError) {
        isLoading = false;
        // A failed load-more changes nothing on screen.
        if (!loadMore) {
            mLoadText.setText(R.string.data_error_pop);
        }
    }

    /**
     * Status changes and per-ad errors are ignored, and isLoading is left as it is.
     */
    @Override
    public void onADStatusChanged(NativeADDataRef dataRef) {
    }

    @Override
    public void onADError(NativeADDataRef dataRef, AdError adError) {
    }
}
