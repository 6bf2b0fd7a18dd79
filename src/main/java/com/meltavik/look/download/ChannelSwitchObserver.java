/*
 * Handles the reply to a channel-switch request from VideoDownloadManager.switchChannel, delivered
 * on the main thread. A status-0 reply with a non-empty parsed address moves the stored record
 * onto the new URL, restarts it as M3U8 or plain file, and registers a ChannelDownloadListener
 * under the new URL. A non-zero status or a request error reports failure to the listener still
 * registered under the original URL.
 */
package com.meltavik.look.download;

import android.text.TextUtils;

import com.meltavik.look.AppContext;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.M3u8Checker;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.util.MovieUrlParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ChannelSwitchObserver implements Observer<MovieResult> {
    final VideoDownloadManager manager;
    final int channel;
    final String url;
    final DownloadVideoInfo info;

    ChannelSwitchObserver(VideoDownloadManager downloadManager, int currentChannelId,
                          String fullUrl, DownloadVideoInfo downloadVideoInfo) {
        manager = downloadManager;
        channel = currentChannelId;
        url = fullUrl;
        info = downloadVideoInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MovieResult movieResult) {
        onMovieResult(movieResult);
    }

    /**
     * A null result does nothing. So does a status-0 result whose parsed URL is empty: no download
     * starts and no failure is reported.
     */
    public void onMovieResult(MovieResult movieResult) {
        if (movieResult != null) {
            if (movieResult.getStatus() != 0) {
                VideoDownloadManager.LOG.debug("switchDownChannel    onNext  error=链接失效    channel=" + channel + "  code=" + movieResult.getStatus());
                // The lookup uses the original URL because nothing is registered under the new one
                // yet. The error passed is null.
                DownloadListener listener = manager.listeners.get(url);
                if (listener != null) {
                    listener.onFailure(url, null);
                }
            } else {
                VideoDownloadManager.LOG.debug("switchDownChannel    onNext=" + movieResult.getMsg().getId());
                String uri = MovieUrlParser.parse(movieResult.getMsg()).getUrl();
                if (!TextUtils.isEmpty(uri)) {
                    // The stored file URL is updated before the record is reloaded with
                    // unique(url), and the reloaded record, not info, is what gets started.
                    DownLoadHelp.HELP.updateFileUrl(url, uri);
                    DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(url);
                    try {
                        boolean noWifiDown = AppContext.getBoolean("NO_WIFI_DOWN", false);
                        boolean m3u8 = M3u8Checker.isM3u8(
                                AppContext.getInstance(), uri);
                        if (m3u8) {
                            VideoDownloadManager.getInstance().downloadM3u8(downloadVideoInfo);
                        } else {
                            VideoDownloadManager.getInstance().startDownload(downloadVideoInfo);
                        }
                        // This registration follows the start call. For M3U8 the start is only
                        // posted to the main handler, and this code already runs on the main
                        // thread, so the real start comes after the registration.
                        VideoDownloadManager.getInstance().addDownloadListener(uri,
                                new ChannelDownloadListener(this, noWifiDown, m3u8,
                                        downloadVideoInfo));
                    } catch (Exception e) {
                        // Any exception falls back to a plain-file start of the record captured
                        // before the switch.
                        ErrorLogger.log(e);
                        VideoDownloadManager.getInstance().startDownload(info);
                    }

                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        VideoDownloadManager.LOG.debug("switchDownChannel    onError=" + e.getMessage() + "    channel=" + channel);
        DownloadListener listener = manager.listeners.get(url);
        if (listener != null) {
            listener.onFailure(url, null);
        }
    }

    @Override
    public void onComplete() {
    }


}
