/*
 * Runs on the main thread after downloadM3u8 posts it, and hands one record to M3u8Manager. It
 * stores videoCacheDir plus the file name through updateToHls. It then calls handleDownloadUrl to
 * register the callback and start or finish the download, and finally sends a DetailStatReporter
 * report.
 */
package com.meltavik.look.download;

import com.meltavik.look.AppConstants;
import com.meltavik.look.DetailStatReporter;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.util.SignUtils;
import com.meltavik.look.util.StringUtils;

class M3u8DownloadTask implements Runnable {
    final VideoDownloadManager manager;
    final DownloadVideoInfo info;

    M3u8DownloadTask(VideoDownloadManager manager, DownloadVideoInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        // A null record or an empty file URL makes the task do nothing.
        if (info != null && !StringUtils.isEmpty(
                info.getFileUrl())) {
            VideoDownloadManager.LOG.debug("downloadM3u8  uri=" + info.getFileUrl());
            String fileName = SignUtils.getFileName(info.getFileUrl());
            DownLoadHelp.HELP.updateToHls(info.getFileUrl(),
                    AppConstants.videoCacheDir + fileName);
            manager.handleDownloadUrl(info, AppConstants.videoCacheDir);

            DetailStatReporter.getInstance().report(info.getFileUrl(), 3, 1);
        }
    }
}
