/*
 * Lists every DownloadVideoInfo row loaded from the DAO in a RecyclerView, reloading on each
 * resume and after a delete. VideoAdapter reuses DownloadingVideoActivity.RecordAdapter for its
 * data list, editing flag and selection. VideoHolder shows progress, registers a download callback
 * for unfinished rows, and routes a tap to selection in edit mode, to playback for finished rows,
 * or else to the downloading screen. setEditing keeps the adapter flag, the edit label and the
 * sliding tool bar in step.
 */
package com.meltavik.look.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.download.VideoDownloadManager;

import butterknife.ButterKnife;

/**
 * Every offline download with its progress; the list reloads when one finishes. Select all and
 * delete.
 */
public class OfflineCacheActivity extends BaseActivity {
    /**
     * These four views are set by OfflineCacheActivity_ViewBinding and stay null until
     * ButterKnife.bind runs in onCreate.
     */
    View mToolBarLayout;
    RecyclerView mRecycleView;
    TextView mTitle;
    TextView mEdit;
    VideoAdapter adapter = new VideoAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        mTitle.setText("离线缓存");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up rows that changed while another screen, such as
        // DownloadingVideoActivity, was on top.
        refreshList();
    }

    void refreshList() {
        adapter.setData(AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().loadAll());
    }

    /**
     * Back and edit share this method: edit toggles edit mode, while back first leaves edit mode
     * and finishes the activity only when not editing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_edit) {
            setEditing(!adapter.editing);
        } else if (adapter.editing) {
            setEditing(false);
        } else {
            finish();
        }
    }

    void setEditing(boolean editing) {
        adapter.setEditing(editing);
        mEdit.setText(editing ? "取消" : "编辑");
        // slide gets the tool bar, the new state and a listener that applies each animated value
        // as the tool bar's bottom margin; the show listener is used when entering edit mode.
        DownloadingVideoActivity.slide(mToolBarLayout, editing, editing
                ? new OfflineToolbarShowListener(this) : new OfflineToolbarHideListener(this));
    }

    /**
     * The selection is deleted first, then edit mode is left, then the list reloads from the DAO
     * so the removed rows disappear.
     */
    public void deleteAllSelectedItems(View view) {
        adapter.deleteSelected();
        setEditing(false);
        refreshList();
    }

    public void selectOrUnselectAllItems(View view) {
        adapter.selectAll();
    }

    class VideoAdapter extends DownloadingVideoActivity.RecordAdapter<VideoHolder> {
        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_cache, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            holder.bind(data.get(position));
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        OfflineCacheActivity activity = OfflineCacheActivity.this;
        ProgressBar mBar;
        TextView tv_title;
        TextView tv_state;
        CheckBox cb_select;
        DownloadVideoInfo info;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Cache rows always show the bar; bind sets its max and progress per item.
            mBar.setVisibility(View.VISIBLE);
        }

        void bind(DownloadVideoInfo info) {
            this.info = info;
            adapter.bindSelect(cb_select, info);
            VideoMenuActivity.showTitle(tv_title, info, " 第" + info.getIndex() + "集");
            // This code treats a download state of 3 as done, here and in onClick.
            boolean done = info.getDownloadState() == 3;
            tv_state.setText(done ? "已完成" : "缓存中");
            // HLS progress is in hundredths of a percent.
            mBar.setMax(info.isHls() ? 10000 : 100);
            // A finished row is pinned to the max. HLS progress is used as is against 10000. Other
            // progress is scaled to percent, so 25 of a total of 200 gives 12, and a total of 0 or
            // less shows 0 rather than dividing by zero.
            mBar.setProgress(done ? mBar.getMax() : info.isHls() ? (int) info.getProgress()
                    : info.getTotal() > 0 ? (int) (info.getProgress() * 100 / info.getTotal()) : 0);
            // Only unfinished rows register a VideoDownloadCallback for this holder and item with
            // the download manager, under the item's file url.
            if (!done) {
                VideoDownloadManager.getInstance().addDownloadListener(info.getFileUrl(),
                        new VideoDownloadCallback(this, info));
            }
        }

        public void onClick(View view) {
            if (adapter.editing) {
                adapter.toggle(info);
            } else if (info.getDownloadState() == 3) {
                DownloadedVideoActivity.play(activity, info);
            } else {
                startActivity(new Intent(activity, DownloadingVideoActivity.class));
            }
        }

        /**
         * A long press enters edit mode if needed and then toggles this row, so it both starts
         * editing and selects the pressed item; returning true consumes the press.
         */
        public boolean onLongClick() {
            if (!adapter.editing) {
                setEditing(true);
            }
            adapter.toggle(info);
            return true;
        }
    }
}
