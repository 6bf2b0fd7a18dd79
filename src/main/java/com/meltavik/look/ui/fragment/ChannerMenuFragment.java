/*
 * Shows a list of channel titles fetched from CardApi. onCreateView inflates the shared list
 * layout, hides its loading panel and turns off pull-to-refresh. It then attaches a ChannelAdapter
 * and starts fetchChannels on the io scheduler. The result is observed on the main thread by a
 * ChannelMenuObserver that holds this fragment. onBack hands the back press to the host activity.
 */
package com.meltavik.look.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.CardApi;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.db.bean.CardInfo;

import java.util.List;

import butterknife.ButterKnife;

/**
 * The channel menu: the server's channel list, with back.
 */
public class ChannerMenuFragment extends Fragment {
    RecyclerView recyclerView;
    ChannelAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // Fills recyclerView through the binding, so this must run before recyclerView is used
        // below.
        ButterKnife.bind(this, view);
        view.findViewById(R.id.ll_loading).setVisibility(View.GONE);
        view.findViewById(R.id.swipe_refresh).setEnabled(false);
        adapter = new ChannelAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ApiFactory.create(CardApi.class).fetchChannels(getContext())
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ChannelMenuObserver(this));
        return view;
    }

    void onBack(View view) {
        getActivity().onBackPressed();
    }

    static class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<CardInfo> channels;

        /**
         * Keeps the caller's list reference rather than a copy and redraws every row. A later
         * change to that same list shows up on the next redraw.
         */
        void setData(List<CardInfo> channels) {
            this.channels = channels;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(channels.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            // A null list, before any data arrives, counts as zero rows, so onBindViewHolder is
            // never called before setData.
            return channels == null ? 0 : channels.size();
        }
    }
}
