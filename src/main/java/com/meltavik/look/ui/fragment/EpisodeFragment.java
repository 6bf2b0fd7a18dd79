/*
 * Shows episodes as a four-column grid and starts an episode when it is tapped. The fragment
 * builds its RecyclerView in code rather than from a layout. setEpisodes hands the show info and
 * the episode list straight to the shared adapter, which redraws. Each bound row gets its own
 * EpisodeItemListener that carries the info and that row's PlayInfo. A click scales the row down
 * and back over 200 ms and passes both values to an EpisodePlayAnimListener attached to that
 * animation.
 */
package com.meltavik.look.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.VPlayResult;

import java.util.List;

/**
 * The episode grid of the player's side panel; a tap plays the episode after a short press
 * animation.
 */
public class EpisodeFragment extends Fragment {
    /**
     * Created with the fragment, so setEpisodes can be called before onCreateView has run.
     */
    final EpisodeAdapter adapter = new EpisodeAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list.addItemDecoration(new EpisodeItemDecoration(this));
        list.setAdapter(adapter);
        return list;
    }

    /**
     * A null list shows no rows. The info is only passed on to the click listeners.
     */
    public void setEpisodes(MovieResult.MsgInfo info, List<VPlayResult.PlayInfo> moves) {
        adapter.info = info;
        adapter.moves = moves;
        adapter.notifyDataSetChanged();
    }

    static class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final EpisodeFragment fragment;
        MovieResult.MsgInfo info;
        List<VPlayResult.PlayInfo> moves;

        EpisodeAdapter(EpisodeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(moves.get(position).getTitle());
            // A new listener is set on each bind and replaces the one from the view's previous
            // position, so a recycled view starts its current episode.
            holder.itemView.setOnClickListener(new EpisodeItemListener(this, info, moves.get(position)));
        }

        @Override
        public int getItemCount() {
            return moves == null ? 0 : moves.size();
        }

        /** Plays its episode once the press animation has run. */
        static class EpisodeItemListener implements View.OnClickListener {
            final EpisodeAdapter adapter;
            final MovieResult.MsgInfo info;
            final VPlayResult.PlayInfo playInfo;

            EpisodeItemListener(EpisodeAdapter adapter, MovieResult.MsgInfo info, VPlayResult.PlayInfo playInfo) {
                this.adapter = adapter;
                this.info = info;
                this.playInfo = playInfo;
            }

            @Override
            public void onClick(View v) {
                // The values 1, 0.8, 1 make the view dip to 80% size and return within the same
                // animation.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v,
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f), PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f));
                animator.addListener(new EpisodePlayAnimListener(this, info, playInfo));
                animator.setDuration(200).start();
            }
        }
    }
}
