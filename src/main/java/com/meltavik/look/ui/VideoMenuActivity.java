/*
 * Shows one row per video that has download records in state 3, together with a count of its
 * records, and offers an edit mode for selecting and deleting whole videos. refresh() groups the
 * records from records() by video id into the adapter's rows and into counts; rows read counts
 * when bound, so counts is filled before setData. setEditing is the one place that changes the
 * mode, keeping the adapter, the edit button text and the toolbar slide together. Titles arrive
 * from the server asynchronously through title() and showTitle().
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
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.dao.DownloadVideoInfoDao.Properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.ButterKnife;
import io.reactivex.Observable;

/**
 * The videos that have downloaded episodes, one row each: open one's episodes, select all and
 * delete.
 */
public class VideoMenuActivity extends BaseActivity {
    View mToolBarLayout;
    RecyclerView mRecycleView;
    TextView mTitle;
    TextView mEdit;
    VideoAdapter adapter = new VideoAdapter();
    /** Episodes per video id. */
    Map<String, Integer> counts = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        mTitle.setText("我的缓存");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    List<DownloadVideoInfo> records() {
        // Queried afresh on each call, so deletes and refreshes see the current database.
        return AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().queryBuilder()
                .where(Properties.DownloadState.eq(3)).list();
    }

    void refresh() {
        counts.clear();
        List<DownloadVideoInfo> videos = new ArrayList<>();
        // Only the first record of each video id becomes a row, and later records only raise its
        // count: records A1, A2 and B1 give rows A1 and B1 with counts A=2 and B=1.
        for (DownloadVideoInfo info : records()) {
            Integer count = counts.get(info.getVideoId());
            if (count == null) {
                videos.add(info);
            }
            counts.put(info.getVideoId(), count == null ? 1 : count + 1);
        }
        adapter.setData(videos);
    }

    public void onClick(View view) {
        // The edit button toggles the mode; any other view leaves edit mode when it is on and
        // finishes the activity only when it is off.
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
        // The button text follows the mode, and the toolbar slides with a listener that matches
        // the direction.
        mEdit.setText(editing ? "取消" : "编辑");
        DownloadingVideoActivity.slide(mToolBarLayout, editing, editing
                ? new MenuToolbarShowListener(this) : new MenuToolbarHideListener(this));
    }

    public void deleteAllSelectedItems(View view) {
        // Selection is held by the id of each row's record, then widened to its video id so that
        // all of that video's records are deleted.
        Set<String> videoIds = new HashSet<>();
        for (DownloadVideoInfo info : adapter.data) {
            if (adapter.selected.contains(info.getId())) {
                videoIds.add(info.getVideoId());
            }
        }
        // Scans every record again, not just the shown rows, so selecting row A1 removes both A1
        // and A2.
        for (DownloadVideoInfo info : records()) {
            if (videoIds.contains(info.getVideoId())) {
                DownloadingVideoActivity.delete(info);
            }
        }
        setEditing(false);
        // Rebuilds the rows and counts without the deleted videos.
        refresh();
    }

    public void selectOrUnselectAllItems(View view) {
        adapter.selectAll();
    }

    /** The title of info's video as the server names it, on the main thread. */
    public static Observable<String> title(DownloadVideoInfo info) {
        // Results without a msg are dropped by the filter, so such a response emits no title
        // instead of failing.
        return ApiFactory.create(VideoApi.class).getMovie(info.getVideoId(), String.valueOf(info.getIndex()))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .filter(result -> result.getMsg() != null).map(result -> result.getMsg().getTitle());
    }

    /** Shows info's video id, then its title once the server names it, followed by after. */
    static void showTitle(TextView view, DownloadVideoInfo info, String after) {
        // The video id shows at once and is replaced when the title arrives.
        view.setText(info.getVideoId() + after);
        // The tag marks the record this view currently shows; a recycled view rebound to another
        // record gets a new tag, so the filter below drops a late title meant for the old one.
        view.setTag(info);
        // Errors go to ErrorLogger.log and leave the id text in place.
        title(info).filter(title -> view.getTag() == info).subscribe(title -> view.setText(title + after), ErrorLogger::log);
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
        TextView tv_title;
        TextView tv_size;
        CheckBox cb_select;
        DownloadVideoInfo info;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final DownloadVideoInfo info) {
            this.info = info;
            adapter.bindSelect(cb_select, info);
            showTitle(tv_title, info, "");
            // The count comes from counts, filled by refresh(); a video with 2 records shows 2
            // followed by the label.
            tv_size.setText(counts.get(info.getVideoId()) + "个视频");
        }

        /**
         * In edit mode a tap toggles the selection; otherwise it opens that video's downloaded
         * episodes and passes the title text as currently shown, which may still be the video id.
         */
        public void onClick(View view) {
            if (adapter.editing) {
                adapter.toggle(info);
            } else {
                startActivity(new Intent(VideoMenuActivity.this, DownloadedVideoActivity.class)
                        .putExtra("video_id", info.getVideoId()).putExtra("title", tv_title.getText().toString()));
            }
        }

        /**
         * A long press enters edit mode when it is off, then toggles this row, and returns true to
         * mark the press as handled.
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
