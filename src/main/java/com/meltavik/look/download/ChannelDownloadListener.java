/*
 * Watches a download that ChannelSwitchObserver restarted on a new channel URL, and applies the
 * Wi-Fi setting while it runs. Only onFailure and onProgress have bodies: the first logs, and the
 * second halts the download when the device is off Wi-Fi and noWifiDown is false.
 */
package com.meltavik.look.download;

import com.meltavik.look.AppContext;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.util.NetworkUtil;

import java.io.File;

class ChannelDownloadListener implements DownloadListener {
    final ChannelSwitchObserver channelObserver;
    final boolean noWifiDown;
    final boolean isM3u8;
    final DownloadVideoInfo info;

    ChannelDownloadListener(ChannelSwitchObserver channelSwitchObserver, boolean noWifiDown, boolean m3u8, DownloadVideoInfo downloadVideoInfo) {
        channelObserver = channelSwitchObserver;
        this.noWifiDown = noWifiDown;
        isM3u8 = m3u8;
        info = downloadVideoInfo;
    }

    @Override
    public void onPending() {

    }

    @Override
    public void onSuccess(String url, String path) {

    }

    @Override
    public void onFailure(String url, DownloadError error) {
        VideoDownloadManager.LOG.debug("switchDownChannel    onNext(onFailure)=" + url
                + "     " + (error != null ? error.getDetail() : null)
        );
    }

    @Override
    public void onProgress(String url, long current, long total) {
        // This is checked on every progress event, so leaving Wi-Fi halts the download at its next
        // update. When noWifiDown is true it never halts here.
        if (!NetworkUtil.isWifi(AppContext.getInstance()) && !noWifiDown) {
            // M3U8 downloads go through M3u8Manager and need stopDownload, while plain files use
            // pauseDownload. Both write state 1.
            if (isM3u8) {
                VideoDownloadManager.getInstance().stopDownload(info);
            } else {
                VideoDownloadManager.getInstance().pauseDownload(info);
            }
        }

    }


    @Override
    public void onFileExist(String url, File file) {

    }

    @Override
    public void onPause() {

    }
}
