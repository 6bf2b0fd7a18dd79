/*
 * Turns M3u8Manager task events into record updates and calls on the per-URL listener in
 * VideoDownloadManager.listeners. handleDownloadUrl registers the manager's single instance with
 * M3u8Manager. Completion goes to onM3u8Success. Pending and prepare set state 5, and pause sets
 * state 1, when a listener exists. Progress is saved and forwarded on the main thread. An error
 * while the network is up walks the fallback chain: next channel, then SupeDown, then a
 * NETWORK_ERROR failure.
 */
package com.meltavik.look.download;

import android.text.TextUtils;

import com.meltavik.look.AppContext;
import com.meltavik.look.DownloadTask;
import com.meltavik.look.TaskEventListener;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.util.NetworkUtil;

import java.net.SocketException;
import java.net.UnknownHostException;

class DownloadCallbackAdapter extends TaskEventListener {

    final VideoDownloadManager manager;

    DownloadCallbackAdapter(VideoDownloadManager downloadManager) {
        super();
        this.manager = downloadManager;
    }

    @Override
    public void onDownloadComplete(DownloadTask task) {
        // The URL is read before the super call. onM3u8Success then does all the completion work,
        // including removing the listener.
        final String url = task.getUrl();
        super.onDownloadComplete(task);
        manager.onM3u8Success(url);
    }

    @Override
    public void onDownloadPending(DownloadTask task) {
        super.onDownloadPending(task);
        VideoDownloadManager.LOG.debug("onDownloadPending");
        if (task != null) {
            final String url = task.getUrl();
            DownloadListener listener = null;
            if (manager.listeners != null) {
                listener = manager.listeners.get(url);
            }
            // State 5 is written only when a listener is registered for the URL, so tasks nobody
            // listens to keep their stored state.
            if (listener != null) {
                DownLoadHelp.HELP.updateState(url, 5);
                listener.onPending();
            }
        }
    }

    @Override
    public void onDownloadPause(DownloadTask task) {
        super.onDownloadPause(task);
        VideoDownloadManager.LOG.debug("onDownloadPause   " + task.getUrl());
        final String url = task.getUrl();
        if (manager.listeners != null) {
            if (!TextUtils.isEmpty(url) && manager.listeners.get(url) != null) {
                if (manager.listeners.size() > 0) {
                    DownloadListener listener = manager.listeners.get(url);
                    if (listener != null) {
                        // As with pending, state 1 is written only for URLs that have a listener.
                        DownLoadHelp.HELP.updateState(url, 1);
                        listener.onPause();
                    }
                }
            }
        }
    }

    @Override
    public void onDownloadProgress(DownloadTask task) {
        super.onDownloadProgress(task);
        // The database read and write and the listener call run on the main thread, whatever
        // thread delivered the event.
        manager.mainHandler.post(() -> {
            String url = task.getUrl();
            DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(url);
            //已完成的任务不再更新进度
            if (downloadVideoInfo == null || downloadVideoInfo.getDownloadState() != 3) {
                // Progress is multiplied by 10000 both for storage and for the listener. For
                // example, a value of 0.25 becomes 2500, and any remainder below one unit is cut
                // off by the long cast.
                DownLoadHelp.HELP.updateProgress(url, (long) (task.getProgress() * 10000),
                        task.getTotal());
                DownloadListener listener = null;
                if (url != null) {
                    listener = manager.listeners.get(url);
                }
                if (listener != null) {
                    listener.onProgress(url, (long) (task.getProgress() * 10000),
                            task.getTotal());
                }
            }
        });
    }

    @Override
    public void onDownloadPrepare(DownloadTask task) {
        super.onDownloadPrepare(task);
        final String url = task.getUrl();
        VideoDownloadManager.LOG.debug("onDownloadPrepare");
        // This has the same effect as onDownloadPending, but without the null checks on the task
        // and the map.
        DownloadListener listener = manager.listeners.get(url);
        if (listener != null) {
            DownLoadHelp.HELP.updateState(url, 5);
            listener.onPending();
        }
    }

    @Override
    public void onDownloadError(DownloadTask task, Throwable error) {
        super.onDownloadError(task, error);
        if (task != null) {
            String url = task.getUrl();
            if (error instanceof UnknownHostException) {
            }
            if (error instanceof SocketException) {
            }
            // With no network or a null URL, the error only reaches super: no switch is tried and
            // no listener hears of it.
            if (url != null && NetworkUtil.isNetworkAvailable(
                    AppContext.getInstance())) {
                VideoDownloadManager.LOG.debug("onDownloadPrepare" + error.getMessage());
                VideoDownloadManager.LOG.debug("onError(M3U8下载):" + error.getMessage());
                VideoDownloadManager.LOG.error(error);
                // A true return means a new request is on its way and its observer will report.
                // The failure is final only when both this and switchToSupeDown refuse.
                if (!manager.switchChannel(url)) {
                    VideoDownloadManager.LOG.debug("通道切完了(M3U8下载)");
                    if (!manager.switchToSupeDown(url)) {
                        VideoDownloadManager.LOG.debug("超稳下载结束(M3U8下载)");
                        // The original error is not passed on; the listener receives a
                        // NETWORK_ERROR here.
                        DownloadError downloadError = new DownloadError(
                                DownloadError.ErrorType.NETWORK_ERROR);
                        if (manager.listeners == null) {
                            VideoDownloadManager.LOG.info("onDownloadError->mConcurrentHashMap=null");
                        } else {
                            DownloadListener listener = manager.listeners.get(url);
                            if (listener != null) {
                                listener.onFailure(url, downloadError);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAllTaskComplete() {
        super.onAllTaskComplete();
        VideoDownloadManager.LOG.debug("onAllTaskComplete");
    }
}
