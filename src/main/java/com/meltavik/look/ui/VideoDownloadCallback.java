/*
 * Download listener for one offline cache row that moves the row's progress bar and refreshes the
 * list on success; the pending, pause, failure and file-exist callbacks do nothing.
 */
package com.meltavik.look.ui;

import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.DownloadListener;

import java.io.File;

class VideoDownloadCallback implements DownloadListener {
    final OfflineCacheActivity.VideoHolder holder;

    final DownloadVideoInfo info;

    VideoDownloadCallback(OfflineCacheActivity.VideoHolder holder, DownloadVideoInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onPending() {

    }

    @Override
    public void onProgress(String url, long current, long total) {
        // For HLS the raw current value is used as the bar position; otherwise current is scaled
        // against total, so 333 of 1000 gives 33.3, truncated to 33.
        if (info.isHls()) {
            holder.mBar.setProgress((int) current);
        } else {
            holder.mBar.setProgress((int) ((float) current / total * 100));
        }
    }

    @Override
    public void onSuccess(String path, String message) {
        // Success may be reported off the UI thread, so the list refresh is posted through
        // runOnUiThread.
        holder.activity.runOnUiThread(new VideoDownloadDoneTask(this));
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFailure(String url, DownloadError error) {

    }

    @Override
    public void onFileExist(String url, File file) {

    }

}
