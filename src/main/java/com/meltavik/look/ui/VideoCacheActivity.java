/*
 * Offers the episodes of one video as a multiple-choice list, built from the VPlayResult JSON that
 * start puts into the intent. The cache button asks the server for the play address of each
 * checked episode, one request per episode, and cache handles each reply on the main thread. Each
 * reply is stored as a download record and started as either an M3U8 or a plain file download.
 * canDownload gates all of this on Wi-Fi or on the NO_WIFI_DOWN flag that SettingActivity stores.
 */
package com.meltavik.look.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavik.look.ApiFactory;
import com.meltavik.look.AppContext;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.M3u8Checker;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.VideoApi;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.download.VideoDownloadManager;
import com.meltavik.look.util.MovieUrlParser;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode picker: the checked episodes of a video are added to the downloads and started.
 */
public class VideoCacheActivity extends BaseActivity {
    String videoId;
    ListView mListView;
    VideoApi videoApi;

    /**
     * The result travels as a JSON string made with the app's Gson, and onCreate parses it back
     * with the same Gson.
     */
    public static void start(Context context, String videoId, VPlayResult result, String videoType, String name) {
        context.startActivity(new Intent(context, VideoCacheActivity.class).putExtra("video_id", videoId)
                .putExtra("result", AppContext.getInstance().getGson().toJson(result))
                .putExtra("type", videoType).putExtra("name", name));
    }

    /** Downloads run on Wi-Fi, or on mobile data once the setting allows it. */
    static boolean canDownload(Context context) {
        // Without Wi-Fi, downloading is allowed only if the user turned the flag on; its default
        // is false.
        if (NetworkUtil.isWifi(context) || AppContext.getBoolean("NO_WIFI_DOWN", false)) {
            return true;
        }
        ToastUtil.show(context, "当前为移动网络，请在设置中开启非WiFi下载");
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cache);
        videoId = getIntent().getStringExtra("video_id");
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.tv_title)).setText(name != null ? name : "选择剧集");
        VPlayResult result = AppContext.getInstance().getGson()
                .fromJson(getIntent().getStringExtra("result"), VPlayResult.class);
        List<String> titles = new ArrayList<>();
        // The list rows follow the order of getMoves(), so a row's position plus one is the
        // episode number.
        for (VPlayResult.PlayInfo info : result.getMoves()) {
            titles.add(info.getTitle());
        }
        mListView = (ListView) findViewById(R.id.lv_episode);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, titles));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_cache).setOnClickListener(v -> cacheChecked());
    }

    void cacheChecked() {
        if (!canDownload(this)) {
            return;
        }
        // Created on the first cache press and reused for later presses.
        if (videoApi == null) {
            videoApi = ApiFactory.create(VideoApi.class);
        }
        // getCheckedItemPositions can keep entries whose value is false for rows that were
        // unchecked again, which is why valueAt is tested.
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < checked.size(); i++) {
            if (checked.valueAt(i)) {
                // Positions start at zero and episode numbers at one; checking the first and third
                // rows requests episodes "1" and "3".
                final int index = checked.keyAt(i) + 1;
                videoApi.getMovie(videoId, String.valueOf(index)).subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(result -> cache(result, index), e -> ToastUtil.show(this, "获取下载地址失败"));
            }
        }
    }

    /** Stores the episode's download record and starts it, as M3U8 or as a plain file. */
    void cache(MovieResult result, int index) {
        // Any status other than 0, or a parsed address that is empty, is treated as having no
        // download address.
        String url = result.getStatus() == 0 ? MovieUrlParser.parse(result.getMsg()).getUrl() : null;
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(this, "获取下载地址失败");
            return;
        }
        // The URL is the duplicate key, so an episode already in the cache list is not added
        // twice.
        if (DownLoadHelp.HELP.unique(url) != null) {
            ToastUtil.show(this, "已在缓存列表中");
            return;
        }
        DownloadVideoInfo info = new DownloadVideoInfo();
        info.setVideoId(videoId);
        info.setIndex(index);
        info.setFileUrl(url);
        info.setChannels(result.getMsg().getActivefrom());
        info.setDownloadState(5);
        // The record is inserted before the download starts, so the download manager gets a stored
        // row.
        AppContext.getInstance().getDaoSession().getDownloadVideoInfoDao().insert(info);
        // M3u8Checker decides by the URL which download path the episode takes.
        if (M3u8Checker.isM3u8(this, url)) {
            VideoDownloadManager.getInstance().downloadM3u8(info);
        } else {
            VideoDownloadManager.getInstance().startDownload(info);
        }
        ToastUtil.show(this, "已加入缓存");
    }
}
