/*
 * Handles the single reply to the SupeDown request from switchToSupeDown, delivered on the main
 * thread; this is the last fallback after the channels. A usable address replaces the record's
 * file URL, the download restarts as M3U8 or plain file, and a SupeDownDownloadListener is
 * registered under the new address.
 */
package com.meltavik.look.download;

import android.text.TextUtils;

import com.meltavik.look.AppContext;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.M3u8Checker;
import com.meltavik.look.bean.DownResult;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SupeDownSwitchObserver implements Observer<DownResult> {
    final VideoDownloadManager manager;
    final String url;
    final DownloadVideoInfo info;

    SupeDownSwitchObserver(VideoDownloadManager videoDownloadManager, String fullUrl,
                           DownloadVideoInfo downloadVideoInfo) {
        manager = videoDownloadManager;
        url = fullUrl;
        info = downloadVideoInfo;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DownResult result) {
        onDownResult(result);
    }

    public void onDownResult(DownResult downResult) {
        // A null result is ignored, so the download is neither restarted nor failed.
        if (downResult != null) {
            // A non-zero status, an empty address or a request error sends onFailure with a null
            // error to the listener of the original URL.
            if (downResult.getStatus() != 0 || TextUtils.isEmpty(downResult.getDownUri())) {
                DownloadListener listener = manager.listeners.get(url);
                if (listener != null) {
                    listener.onFailure(url, null);
                }
            } else {
                String downUri = downResult.getDownUri();
                if (!TextUtils.isEmpty(downUri)) {
                    DownLoadHelp.HELP.updateFileUrl(url, downUri);
                    // The record is reloaded after the URL update, and this reloaded record is the
                    // one that gets started.
                    DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(url);
                    try {
                        boolean noWifiDown = AppContext.getBoolean("NO_WIFI_DOWN", false);
                        // The type test uses the new address rather than anything in the stored
                        // record.
                        boolean m3u8 = M3u8Checker.isM3u8(
                                AppContext.getInstance(), downUri);
                        if (m3u8) {
                            VideoDownloadManager.getInstance().downloadM3u8(downloadVideoInfo);
                        } else {
                            VideoDownloadManager.getInstance().startDownload(downloadVideoInfo);
                        }
                        // The listener goes under downUri because later events carry the new URL.
                        // This code runs on the main thread, so an M3U8 start posted by
                        // downloadM3u8 runs only after this registration.
                        VideoDownloadManager.getInstance().addDownloadListener(downUri,
                                new SupeDownDownloadListener(this, noWifiDown, m3u8,
                                        downloadVideoInfo));
                    } catch (Exception e) {
                        // On any exception the record from before the switch is restarted as a
                        // plain file, whatever its type.
                        ErrorLogger.log(e);
                        VideoDownloadManager.getInstance().startDownload(info);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        VideoDownloadManager.LOG.debug("switchDownChannel    onError=" + e.getMessage());
        DownloadListener listener = manager.listeners.get(url);
        if (listener != null) {
            listener.onFailure(url, null);
        }
    }

    @Override
    public void onComplete() {

    }
}
