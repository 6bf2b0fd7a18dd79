/*
 * Lists the saved watch history in a RecyclerView and switches between a browse mode and an edit
 * mode. In browse mode a row tap goes to play(), which opens a web page for items with a URL and
 * otherwise asks VideoApi for the movie, handing the last position to HistoryMovieObserver. The
 * adapter reads isEditMode on every bind, so each mode change sets the flag first and then calls
 * notifyDataSetChanged, which makes the rows slide their check boxes. Deletes go through
 * VideoHistoryHelp, and the list is then reloaded from it.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.db.bean.VideoHistory;
import com.meltavik.look.db.help.VideoHistoryHelp;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The watch history: a tap reopens an item at its last position; in edit mode check boxes slide in
 * with a bottom toolbar that deletes the checked items.
 */
public class VideoHistoryActivity extends BaseActivity {
    Context context;
    boolean isEditMode;
    View mToolBarLayout;
    RecyclerView mRecyclerView;
    View mEdit;
    View mCancel;
    /**
     * Created along with the activity, before its views exist; it reads isEditMode and calls
     * play() back through this reference.
     */
    final HistoryAdapter adapter = new HistoryAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_history);
        // Fills mToolBarLayout, mRecyclerView, mCancel and mEdit and wires the edit and delete
        // clicks, so the lines below can use those fields.
        ButterKnife.bind(this);
        context = this;
        findViewById(R.id.iv_back).setOnClickListener(new HistoryBackClickListener(this));
        mCancel.setOnClickListener(new HistoryResetClickListener(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Posted to the toolbar's queue, so the runnable runs on the main thread after onCreate
        // has returned.
        mToolBarLayout.post(new HistoryToolbarRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so positions saved during playback show on return; the whole
        // list is replaced rather than merged.
        adapter.items = VideoHistoryHelp.HELP.loadAll();
        adapter.notifyDataSetChanged();
    }

    /** The edit button enters edit mode; the toolbar's delete button deletes the checked items. */
    void OnCLick(View view) {
        // Any id other than tv_edit takes the delete path.
        if (view.getId() == R.id.tv_edit) {
            // Set before notifyDataSetChanged, so onBindViewHolder sees the new mode and slides
            // each row's check box in.
            isEditMode = true;
            mEdit.setVisibility(View.GONE);
            mCancel.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            slideToolbar(true);
        } else {
            // The list is reloaded before leaving edit mode, so the notify inside resetHistory
            // shows only the rows that remain.
            VideoHistoryHelp.HELP.delete(adapter.selected);
            adapter.items = VideoHistoryHelp.HELP.loadAll();
            // Must be cleared before resetHistory, which does not touch the flag; otherwise
            // rebinding would find edit mode still on and keep the check boxes shown.
            isEditMode = false;
            resetHistory(this, view);
        }
    }

    /** Leaves edit mode: unchecks all, slides the check boxes and the toolbar out. */
    static void resetHistory(VideoHistoryActivity activity, View view) {
        // Clearing the selection here makes the next edit session start with nothing checked.
        activity.adapter.selected.clear();
        activity.mEdit.setVisibility(View.VISIBLE);
        activity.mCancel.setVisibility(View.GONE);
        activity.adapter.notifyDataSetChanged();
        activity.slideToolbar(false);
    }

    void slideToolbar(boolean show) {
        // Takes the height from the layout parameters, not the measured size. Showing animates
        // from -height to 0 and hiding from 0 to -height over 300 ms; with a height of 120 px,
        // showing yields values from -120 up to 0.
        int height = mToolBarLayout.getLayoutParams().height;
        ValueAnimator animator = show ? ValueAnimator.ofInt(-height, 0) : ValueAnimator.ofInt(0, -height);
        animator.addUpdateListener(show ? new HistoryToolbarShowListener(this) : new HistoryToolbarHideListener(this));
        animator.setDuration(300).start();
    }

    void play(VideoHistory item) {
        // Items with a URL open in WebActivity and skip the API call altogether.
        if (item.getUrl() != null) {
            startActivity(new Intent(this, WebActivity.class).putExtra("url", item.getUrl()));
            return;
        }
        showLoading(getString(R.string.parsing));
        // The episode index is sent as a string; the request runs on the IO scheduler, its result
        // is delivered on the main thread, and the observer also gets the last position.
        ApiFactory.create(VideoApi.class).getMovie(item.getId(), String.valueOf(item.getIndex()))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new HistoryMovieObserver(this, item.getLastDuration()));
    }

    /**
     * Returns false without starting anything when the result is null, has a non-zero status or
     * carries no msg; otherwise it opens VideoPlayerActivity with the result.
     */
    static boolean processMovieResult(VideoHistoryActivity activity, MovieResult result) {
        if (result == null || result.getStatus() != 0 || result.getMsg() == null) {
            return false;
        }
        VideoPlayerActivity.start(activity, result);
        return true;
    }

    static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HViewHolder> {
        final VideoHistoryActivity activity;
        /**
         * The activity replaces this list wholesale on resume and after deletes; adapter positions
         * index straight into it.
         */
        List<VideoHistory> items = new ArrayList<>();
        /**
         * Checked items, matched through contains and remove, so VideoHistory equality decides
         * what counts as checked.
         */
        final List<VideoHistory> selected = new ArrayList<>();

        HistoryAdapter(VideoHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public HViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_history, parent, false));
        }

        @Override
        public void onBindViewHolder(HViewHolder holder, int position) {
            holder.item = items.get(position);
            // The last position is in milliseconds: 125000 becomes 125 s and is shown as 2 minutes
            // and 5 seconds.
            int seconds = holder.item.getLastDuration() / 1000;
            holder.mText.setText(activity.getString(R.string.history_item, holder.item.getTitle(), seconds / 60, seconds % 60));
            holder.mCheck.setChecked(selected.contains(holder.item));
            // Animates only when the check box's visibility disagrees with the mode, so rows
            // already in the right state are not animated again on each notify.
            if (activity.isEditMode != (holder.mCheck.getVisibility() == View.VISIBLE)) {
                holder.animateCheck(activity.isEditMode);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class HViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            final HistoryAdapter adapter;
            final TextView mText;
            final CheckBox mCheck;
            VideoHistory item;

            HViewHolder(HistoryAdapter adapter, View itemView) {
                super(itemView);
                this.adapter = adapter;
                mText = (TextView) itemView.findViewById(R.id.tv_title);
                mCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
                itemView.setOnClickListener(this);
            }

            /** Slides the check box in (the text's end padding opens) or out. */
            void animateCheck(boolean show) {
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                if (show) {
                    animator.addUpdateListener(new CheckShowPaddingListener(this));
                    animator.addListener(new CheckShowAnimatorListener(this));
                } else {
                    animator.addUpdateListener(new CheckHidePaddingListener(this));
                    animator.addListener(new CheckHideAnimatorListener(this));
                }
                animator.setDuration(300).start();
            }

            @Override
            public void onClick(View view) {
                // Outside edit mode the tap plays the item; in edit mode remove() reports whether
                // the item was checked, and an unchecked item is added, so each tap toggles it.
                if (!adapter.activity.isEditMode) {
                    adapter.activity.play(item);
                } else if (!adapter.selected.remove(item)) {
                    adapter.selected.add(item);
                }
                // Keeps the box in step with selected in both modes.
                mCheck.setChecked(adapter.selected.contains(item));
            }
        }
    }
}
