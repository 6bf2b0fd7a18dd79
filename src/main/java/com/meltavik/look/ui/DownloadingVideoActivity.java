/*
 * Lists the unfinished download records from the database and lets the user pause or resume each
 * one, or enter an edit mode to select rows and delete them. RecordAdapter holds the rows, the
 * edit flag and a set of selected record ids; VideoHolder draws one row and turns its taps into
 * pause, resume or selection. Every change of edit mode clears the selection and slides the bottom
 * tool bar through a margin animation.
 */
package com.meltavik.look.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltavik.look.M3u8Manager;
import com.meltavik.look.R;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.download.FileDownloadManager;
import com.meltavik.look.download.VideoDownloadManager;
import com.meltavik.look.util.FileSizeUtils;
import com.meltavik.look.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.ButterKnife;

/**
 * The unfinished downloads: pause or resume a row, its state, progress and size; select all and
 * delete.
 */
public class DownloadingVideoActivity extends BaseActivity {
    static LogUtil logger = new LogUtil(DownloadingVideoActivity.class);

    Context context;
    Handler handler = new Handler();
    VideoAdapter adapter = new VideoAdapter();
    View mToolBarLayout;
    RecyclerView mRecycleView;
    TextView mTitle;
    TextView mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Fills mToolBarLayout, mRecycleView, mTitle and mEdit through
        // DownloadingVideoActivity_ViewBinding; they are null before this call.
        ButterKnife.bind(this);
        context = this;
        mTitle.setText("正在缓存");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than run inline, so DownloadingVideoRefreshTask runs on each resume after
        // onResume has returned.
        handler.post(new DownloadingVideoRefreshTask(this));
    }

    void refresh() {
        adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
    }

    public void onClick(View view) {
        // The edit view toggles the mode; any other view bound here, such as back, first leaves
        // edit mode and only closes the screen when not editing.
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
        slide(mToolBarLayout, editing, editing ? new DownloadingToolbarShowListener(this)
                : new DownloadingToolbarHideListener(this));
    }

    public void deleteAllSelectedItems(View view) {
        // Deletes before setEditing(false), because leaving edit mode clears the selected ids that
        // deleteSelected reads; refresh then reloads the remaining records.
        adapter.deleteSelected();
        setEditing(false);
        refresh();
    }

    public void selectOrUnSelectAllItems(View view) {
        adapter.selectAll();
    }

    /** Slides an edit tool bar in or out through its bottom margin. */
    static void slide(View bar, boolean show, ValueAnimator.AnimatorUpdateListener listener) {
        // The height comes from the layout params, so the bar needs a fixed pixel height there;
        // with 120, showing runs the margin from -120 to 0 and hiding from 0 to -120.
        int height = bar.getLayoutParams().height;
        ValueAnimator animator = show ? ValueAnimator.ofInt(-height, 0) : ValueAnimator.ofInt(0, -height);
        animator.addUpdateListener(listener);
        animator.start();
    }

    /** Stops the download of info and deletes its record and files. */
    static void delete(DownloadVideoInfo info) {
        String url = info.getFileUrl();
        // HLS downloads live in a folder, so the parent folder of the source path is removed;
        // other downloads are one file, deleted only when a path was recorded.
        if (info.isHls()) {
            M3u8Manager.getInstance().stop(url);
            FileSizeUtils.deleteFile(new File(M3u8Manager.getInstance().getSourceUrl(url)).getParentFile());
        } else {
            FileDownloadManager.getInstance().remove(url);
            if (info.getFilePath() != null) {
                new File(info.getFilePath()).delete();
            }
        }
        // In both cases the database record is removed by URL after the files.
        DownLoadHelp.HELP.delete(url);
    }

    /** Rows of download records, with the edit mode and the selected records' ids. */
    abstract static class RecordAdapter<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
        List<DownloadVideoInfo> data = new ArrayList<>();
        Set<Long> selected = new HashSet<>();
        boolean editing;

        void setData(List<DownloadVideoInfo> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        /** Enters or leaves the edit mode, with nothing selected. */
        void setEditing(boolean editing) {
            this.editing = editing;
            selected.clear();
            notifyDataSetChanged();
        }

        /** Stops and deletes the selected records' downloads. */
        void deleteSelected() {
            for (DownloadVideoInfo info : data) {
                if (selected.contains(info.getId())) {
                    delete(info);
                }
            }
        }

        void toggle(DownloadVideoInfo info) {
            // remove returns false when the id was absent, so one call flips the row: a selected
            // id is dropped, an unselected one added.
            if (!selected.remove(info.getId())) {
                selected.add(info.getId());
            }
            notifyDataSetChanged();
        }

        void selectAll() {
            // If everything is already selected this call clears the selection, otherwise it
            // selects every row. With 3 rows and 3 ids the loop is skipped and nothing stays
            // selected; with 3 rows and 1 id all 3 become selected. An empty list counts as all
            // selected.
            boolean all = selected.size() == data.size();
            selected.clear();
            for (int i = 0; !all && i < data.size(); i++) {
                selected.add(data.get(i).getId());
            }
            notifyDataSetChanged();
        }

        void bindSelect(CheckBox box, DownloadVideoInfo info) {
            // The check box shows only in edit mode, and its state is read from the id set rather
            // than kept in the view, so recycled rows show the right state.
            box.setVisibility(editing ? View.VISIBLE : View.GONE);
            box.setChecked(selected.contains(info.getId()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    class VideoAdapter extends RecordAdapter<VideoHolder> {
        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_cache, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            holder.bind(data.get(position), position);
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        DownloadingVideoActivity activity = DownloadingVideoActivity.this;
        DownloadVideoInfo info;
        TextView tv_title;
        TextView tv_state;
        TextView tv_size;
        ImageView iv_btn;
        ProgressBar progressBar;
        CheckBox cb_select;

        VideoHolder(View itemView) {
            super(itemView);
            // Runs the holder's ViewBinding, which fills the view fields and routes the row's taps
            // to onClick and onLongClick.
            ButterKnife.bind(this, itemView);
            iv_btn.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        void bind(DownloadVideoInfo info, int position) {
            this.info = info;
            adapter.bindSelect(cb_select, info);
            VideoMenuActivity.showTitle(tv_title, info, " 第" + info.getIndex() + "集");
            // State 1 is shown as paused with a start icon; every other state shows as waiting
            // with a stop icon.
            boolean paused = info.getDownloadState() == 1;
            tv_state.setText(paused ? "暂停" : "等待中");
            iv_btn.setImageResource(paused ? R.drawable.ic_video_download_start : R.drawable.ic_video_download_stop);
            long current = info.getProgress();
            if (info.isHls()) {
                // For HLS the progress counts hundredths of a percent: 4567 shows 45.67% and sets
                // the bar to 45.
                tv_size.setText(current / 100f + "%");
                progressBar.setProgress((int) current / 100);
            } else {
                tv_size.setText(FileSizeUtils.formatSize(current) + "/" + FileSizeUtils.formatSize(info.getTotal()));
                // Byte progress as a percent: 512 of 2048 gives 25; a total of 0 or less gives 0
                // instead of dividing by zero.
                progressBar.setProgress(info.getTotal() > 0 ? (int) (current * 100 / info.getTotal()) : 0);
            }
            // Registers a progress listener for this URL, carrying the row's position, each time
            // the row is bound.
            VideoDownloadManager.getInstance().addDownloadListener(info.getFileUrl(),
                    new DownloadingVideoProgressListener(this, position));
        }

        public void onClick(View view) {
            if (adapter.editing) {
                adapter.toggle(info);
            } else if (info.getDownloadState() == 1) {
                // Resumes only when VideoCacheActivity.canDownload allows it; the record's state
                // is set to 5 before the download thread starts, and refresh redraws the list.
                if (VideoCacheActivity.canDownload(activity)) {
                    DownLoadHelp.HELP.updateState(info.getFileUrl(), 5);
                    new VideoDownloadThread(this).start();
                    refresh();
                }
            } else {
                // A running HLS download is stopped and any other download paused; refresh then
                // redraws the row's state.
                if (info.isHls()) {
                    VideoDownloadManager.getInstance().stopDownload(info);
                } else {
                    VideoDownloadManager.getInstance().pauseDownload(info);
                }
                refresh();
            }
        }

        public boolean onLongClick() {
            if (!adapter.editing) {
                // Entering edit mode clears the selection first, so a long press outside edit mode
                // leaves only this row selected, while inside edit mode it just toggles the row.
                // Returning true consumes the long press.
                setEditing(true);
            }
            adapter.toggle(info);
            return true;
        }
    }
}
