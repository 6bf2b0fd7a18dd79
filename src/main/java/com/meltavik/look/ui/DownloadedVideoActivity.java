/*
 * Lists the finished downloads of one video from the local DAO, requerying on every onResume. A
 * tap on a row plays it; in edit mode rows can be selected and deleted. Edit mode is entered by a
 * long press, left by back or delete, and shown by sliding the bottom tool bar in through its
 * margin. The video's play-info request is made once in onCreate and shared by every row, and each
 * row maps its episode index to a title from it.
 */
package com.meltavik.look.ui;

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
import com.meltavik.look.AppContext;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.dao.DownloadVideoInfoDao.Properties;
import com.meltavik.look.m3u8downloader.server.M3u8Server;
import com.meltavik.look.util.FileSizeUtils;
import com.meltavik.look.util.StringUtils;

import java.lang.ref.WeakReference;

import butterknife.ButterKnife;
import io.reactivex.Observable;

/**
 * The downloaded episodes of one video (extras "video_id", "title"): play one, select all and
 * delete, or pick more episodes to cache.
 */
public class DownloadedVideoActivity extends BaseActivity {
    Context context;
    VideoApi videoApi;
    String videoId;
    Observable<VPlayResult> playInfo;
    VideoAdapter adapter = new VideoAdapter();
    RecyclerView mRecycleView;
    View mToolBarLayout;
    TextView mTitle;
    View mEdit;
    View mCacheMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        context = this;
        // videoId drives both the DAO query and getVPlay, and "cache more" checks it for
        // emptiness.
        videoId = getIntent().getStringExtra("video_id");
        mTitle.setText(getIntent().getStringExtra("title"));
        mEdit.setVisibility(View.GONE);
        mCacheMore.setVisibility(View.VISIBLE);
        videoApi = ApiFactory.create(VideoApi.class);
        // cache() makes the request run once and replays its result to every row that subscribes,
        // instead of making one network call per bind.
        playInfo = videoApi.getVPlay(videoId).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()).cache();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
        // Runs on the main thread after onCreate returns, not inside it.
        mRecycleView.post(new DownloadedVideoRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    void refresh() {
        // Lists only rows with this videoId and DownloadState equal to 3. Running from onResume
        // picks up changes made while the screen was hidden.
        adapter.setData(AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().queryBuilder()
                .where(Properties.VideoId.eq(videoId), Properties.DownloadState.eq(3)).list());
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_cache_more) {
            // VideoUrlLoadTask runs synchronously here. The loading dialog is shown after it, and
            // only for a non-empty videoId.
            new VideoUrlLoadTask(this, videoId).run();
            if (!StringUtils.isEmpty(videoId)) {
                showLoading(getString(R.string.parsing));
            }
        } else if (adapter.editing) {
            // Back leaves edit mode first; only a back press outside edit mode finishes the
            // screen.
            setEditing(false);
        } else {
            finish();
        }
    }

    void setEditing(boolean editing) {
        adapter.setEditing(editing);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // A negative bottom margin equal to the bar's height pushes the bar below the bottom edge.
        // For example, a height of 120 gives -120 when not editing and 0 when editing, so the
        // height must be a fixed size.
        params.bottomMargin = editing ? 0 : -params.height;
        mToolBarLayout.setLayoutParams(params);
    }

    public void deleteAllSelectedItems(View view) {
        // Deletes, leaves edit mode, then requeries so the list matches the DAO again.
        adapter.deleteSelected();
        setEditing(false);
        refresh();
    }

    public void selectOrUnselectAllItems(View view) {
        adapter.selectAll();
    }

    /** Plays a finished download full screen; an M3U8 one through the local server. */
    static void play(Context context, DownloadVideoInfo info) {
        // HLS downloads need the local M3U8 server started before the player opens the file path;
        // other files are opened directly.
        if (info.isHls()) {
            M3u8Server.execute();
        }
        context.startActivity(new Intent(context, FullScreenPlayVideoActivity.class).putExtra("url", info.getFilePath()));
    }

    class VideoAdapter extends DownloadingVideoActivity.RecordAdapter<VideoHolder> {
        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_cache, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // data is the RecordAdapter list filled by setData in refresh.
            holder.bind(data.get(position));
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        WeakReference<TextView> titleRef;
        TextView tv_title;
        TextView tv_size;
        CheckBox cb_select;
        DownloadVideoInfo info;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(DownloadVideoInfo info) {
            this.info = info;
            adapter.bindSelect(cb_select, info);
            // The episode number is shown first, and VideoTitleConsumer receives this holder,
            // whose titleRef points at the title view.
            tv_title.setText("第" + info.getIndex() + "集");
            tv_size.setText(FileSizeUtils.formatSize(info.getTotal()));
            titleRef = new WeakReference<>(tv_title);
            // Episode indexes are 1-based, so episode 1 reads entry 0 of the moves. A missing
            // entry goes to ErrorLogger through onError and does not crash the app.
            final int position = info.getIndex() - 1;
            playInfo.map(result -> result.getMoves().get(position).getTitle())
                    .subscribe(new VideoTitleConsumer(this), ErrorLogger::log);
        }

        public void onClick(View view) {
            if (adapter.editing) {
                adapter.toggle(info);
            } else {
                play(context, info);
            }
        }

        public boolean onLongClick() {
            // A long press enters edit mode if needed and then toggles this row. Returning true
            // consumes the event, so no tap follows.
            if (!adapter.editing) {
                setEditing(true);
            }
            adapter.toggle(info);
            return true;
        }
    }
}
