/*
 * Shows live channels in a three-column grid and plays one on tap. onCreateView builds the list
 * and calls load, which sends a signed index request off the main thread. The fragment itself
 * observes the reply, stores the ad description in sourceInfo and hands the groups to LiveAdapter.
 * LiveAdapter flattens the groups into one row list of titles, channels and at most one ad row,
 * and picks a holder per row type. A channel tap calls play, which shows the loading view and
 * hands the play-address reply, together with the tapped holder, to a LiveVideoObserver.
 */
package com.meltavik.look.ui.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.AdReporter;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.PhAdService;
import com.meltavik.look.PiaohuaApi;
import com.meltavik.look.R;
import com.meltavik.look.bean.AdInfo;
import com.meltavik.look.bean.AdsInfo;
import com.meltavik.look.bean.live.LiveResult;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Live TV: a grid of channels under group titles, with an ad after the first group; a tap
 * fetches the channel's play address and opens the player.
 */
public class LiveFragment extends Fragment implements Observer<LiveResult> {
    /**
     * Host activity, cached in onCreateView; load and play read the app version through it.
     */
    Activity activity;
    /**
     * Read at tap time by AdsHolder; while it is null, a tap on the ad row passes null to
     * FLFragment.openAd.
     */
    AdInfo adInfo;
    AdReporter adReporter = new AdReporter();
    /**
     * Ad slot from the last successful index reply; setData reads it to decide whether an ad row
     * follows the first group, and the ad row's bind requests ads for its pid.
     */
    AdsInfo sourceInfo;
    RecyclerView recyclerView;
    /**
     * Loading container; after a failed load it stays visible with an error text, and the
     * generated binding makes a tap on it call reLoad.
     */
    View mLoadingView;
    TextView mLoadText;
    LiveAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // Pull-to-refresh is switched off, so reloading happens only through a tap on the loading
        // view.
        view.findViewById(R.id.swipe_refresh).setEnabled(false);
        adapter = new LiveAdapter(this);
        // Three columns; LiveGridLayoutManager tells title holders apart from the other holders
        // through canSpan.
        recyclerView.setLayoutManager(new LiveGridLayoutManager(this, activity, 3));
        recyclerView.setAdapter(adapter);
        load();
        return view;
    }

    void load() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadText.setText("数据加载中...");
        // The same millisecond timestamp is sent as a parameter and, joined with the secret key,
        // fed to the signature, so both must come from this one value.
        long timestamp = System.currentTimeMillis();
        // Network work runs on the IO scheduler and the reply is delivered on the main thread,
        // where onNext and onError touch views.
        ApiFactory.create(PiaohuaApi.class).getPiaohuaIndex("android", String.valueOf(Build.VERSION.SDK_INT),
                ApkInstaller.getVersionName(activity), timestamp, 0, SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey()))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(this);
    }

    /**
     * Signed the same way as load, with the channel id and the network operator added; the tapped
     * holder goes to LiveVideoObserver along with the reply.
     */
    void play(LiveResult.Channel channel, LiveAdapter.LiveHolder holder) {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadText.setText(R.string.parsing);
        long timestamp = System.currentTimeMillis();
        ApiFactory.create(PiaohuaApi.class).getPlayUrl("android", String.valueOf(Build.VERSION.SDK_INT),
                ApkInstaller.getVersionName(activity), timestamp, 0, channel.getId(), DensityUtil.getOperator(),
                SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey()))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new LiveVideoObserver(holder));
    }

    void onBack(View view) {
        activity.onBackPressed();
    }

    void reLoad(View view) {
        load();
    }

    void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(LiveResult result) {
        // A reply can arrive after the fragment has left its activity; in that case it is dropped.
        if (!isAdded()) {
            return;
        }
        // Only code 1 with a non-null group list counts as success. Anything else leaves the
        // loading view up with the data-error text, so a tap retries.
        if (result != null && result.getCode() == 1 && result.getData() != null) {
            // sourceInfo must be set before setData, which reads it to place the ad row.
            sourceInfo = result.getAds();
            adapter.setData(result.getData());
            hideLoading();
        } else {
            mLoadText.setText(R.string.data_error_pop);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Same guard as onNext. The loading view stays visible with the network-error text, so
        // tapping it calls load again.
        if (isAdded()) {
            mLoadText.setText(R.string.network_error_pop);
        }
    }

    @Override
    public void onComplete() {
    }

    /** Rows: a group title (String), a channel, or the page's ad slot (AdsInfo). */
    static class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final LiveFragment fragment;
        final List<Object> rows = new ArrayList<>();

        LiveAdapter(LiveFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Rebuilds rows from scratch: each group adds its title and then its channels, and only
         * group 0 is followed by the ad, if sourceInfo is set. For group A with two channels and
         * group B with one, plus an ad, the rows are A, a1, a2, ad, B, b1: six in all. An empty
         * group list leaves no rows.
         */
        void setData(List<LiveResult.Group> groups) {
            rows.clear();
            for (int i = 0; i < groups.size(); i++) {
                rows.add(groups.get(i).getTitle());
                rows.addAll(groups.get(i).getChannels());
                if (i == 0 && fragment.sourceInfo != null) {
                    rows.add(fragment.sourceInfo);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /** 0 title, 1 channel, 2 Baidu banner, 3 own-server ad. */
        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            if (row instanceof AdsInfo) {
                // Ads whose from equals 2 use the BaiduBanner holder; any other from value uses
                // AdsHolder.
                return ((AdsInfo) row).getFrom() == 2 ? 2 : 3;
            }
            return row instanceof String ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 0:
                    return new TitleHolder(inflater.inflate(R.layout.item_status, parent, false));
                case 2:
                    return new BaiduBanner(this, inflater.inflate(R.layout.item_baidu_banner, parent, false));
                case 3:
                    return new AdsHolder(this, inflater.inflate(R.layout.item_ad, parent, false));
                default:
                    // View type 1, the channels, shares the item_status layout with the titles and
                    // differs only in its holder.
                    return new LiveHolder(this, inflater.inflate(R.layout.item_status, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            // BaiduBanner rows get no data here; their only behaviour is the close tap.
            if (holder instanceof TitleHolder) {
                ((TextView) holder.itemView).setText((String) row);
            } else if (holder instanceof LiveHolder) {
                ((LiveHolder) holder).channel = (LiveResult.Channel) row;
                ((TextView) holder.itemView).setText(((LiveResult.Channel) row).getName());
            } else if (holder instanceof AdsHolder) {
                // Each bind of the ad row sends a fresh ad request for sourceInfo's pid, and
                // LiveAdsObserver receives the reply with this holder.
                ApiFactory.create(PhAdService.class).requestAds(fragment.sourceInfo.getPid())
                        .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                        .subscribe(new LiveAdsObserver((AdsHolder) holder));
            }
        }

        static class TitleHolder extends RecyclerView.ViewHolder {
            TitleHolder(View view) {
                super(view);
            }
        }

        /** One channel; a tap asks for its play address. */
        static class LiveHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final LiveAdapter adapter;
            /**
             * Set on every bind, so a recycled holder plays the channel it currently shows.
             */
            LiveResult.Channel channel;

            LiveHolder(LiveAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                adapter.fragment.play(channel, this);
            }
        }

        /** The page's own-server ad; a tap opens the address of the ad that LiveAdsObserver kept. */
        static class AdsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final LiveAdapter adapter;
            final ImageView iv_ad_big;
            final TextView tv_ad_title;

            AdsHolder(LiveAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                iv_ad_big = (ImageView) view.findViewById(R.id.iv_ad_big);
                tv_ad_title = (TextView) view.findViewById(R.id.tv_ad_title);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                FLFragment.openAd(view, adapter.fragment.adInfo == null ? null : adapter.fragment.adInfo.getUrl());
            }
        }

        /** A Baidu banner; without the Baidu SDK it is a placeholder the user can close. */
        static class BaiduBanner extends RecyclerView.ViewHolder {
            final LiveAdapter adapter;

            BaiduBanner(LiveAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                // Runs the generated binding, which attaches the close listener that calls
                // clickItem.
                ButterKnife.bind(this, view);
            }

            void clickItem(View view) {
                // The position is read at tap time rather than at bind time, because earlier
                // removals shift the rows; notifyItemRemoved keeps the list on screen in step with
                // rows.
                int position = getAdapterPosition();
                adapter.rows.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }
    }
}
