/*
 * Runs a video download for the holder's info on a separate thread. M3u8Checker decides which
 * VideoDownloadManager method starts it.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ErrorLogger;
import com.meltavik.look.M3u8Checker;
import com.meltavik.look.download.VideoDownloadManager;

class VideoDownloadThread extends Thread {

    final DownloadingVideoActivity.VideoHolder holder;

    VideoDownloadThread(DownloadingVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            boolean isM3u8 = M3u8Checker.isM3u8(holder.activity.context, holder.info.getFileUrl());
            // An m3u8 address takes the m3u8 path. Otherwise, or if anything throws, startDownload
            // is used instead.
            if (isM3u8) {
                VideoDownloadManager.getInstance().downloadM3u8(holder.info);
            } else {
                VideoDownloadManager.getInstance().startDownload(holder.info);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            // An exception thrown by this fallback call is not caught and propagates out of run.
            VideoDownloadManager.getInstance().startDownload(holder.info);
        }
    }
}
