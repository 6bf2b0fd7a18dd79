/*
 * Coordinates video downloads through one lazily created instance, keyed by URL. Callers register
 * a listener with addDownloadListener and start with startDownload or downloadM3u8. Plain files
 * report through a ManagerDownloadListener per record, and M3U8 tasks through the shared
 * DownloadCallbackAdapter registered in handleDownloadUrl. Success on either path, and final
 * plain-file failure, remove the URL's listener before notifying it. On failure, switchChannel and
 * switchToSupeDown send asynchronous requests whose observers restart the download on a new URL
 * and register a listener there.
 */
package com.meltavik.look.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.meltavik.look.AppConstants;
import com.meltavik.look.AppContext;
import com.meltavik.look.AppTracker;
import com.meltavik.look.ApiFactory;
import com.meltavik.look.DetailStatReporter;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.IoScheduler;
import com.meltavik.look.M3u8Manager;
import com.meltavik.look.MainScheduler;
import com.meltavik.look.R;
import com.meltavik.look.TaskEventListener;
import com.meltavik.look.VideoApi;
import com.meltavik.look.db.bean.DownloadVideoInfo;
import com.meltavik.look.db.help.DownLoadHelp;
import com.meltavik.look.m3u8downloader.server.M3u8Server;
import com.meltavik.look.util.Logger;
import com.meltavik.look.util.SignUtils;
import com.meltavik.look.util.StringUtils;
import com.meltavik.look.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs plain-file downloads through FileDownloadManager and M3U8 downloads through M3u8Manager. It
 * keeps one result listener per URL. When a download fails, it tries the next channel first, then
 * the SupeDown source, and only then reports failure.
 */
public class VideoDownloadManager {

    /**
     * Package-visible so the adapter, observers and listeners in this package log under this
     * class.
     */
    static Logger LOG = new Logger(VideoDownloadManager.class);

    private static VideoDownloadManager instance = null;

    /**
     * Created on the first call and reused afterwards.
     */
    public static VideoDownloadManager getInstance() {
        if (instance == null) {
            instance = new VideoDownloadManager();
        }
        return instance;
    }

    //主线程Handler，用于和M3u8Manager交互
    Handler mainHandler = new Handler(Looper.getMainLooper());

    //下载结果成功和失败监听器
    ConcurrentHashMap<String, DownloadListener> listeners = new ConcurrentHashMap<>();

    /**
     * One adapter instance serves every M3U8 task, and handleDownloadUrl passes it to
     * M3u8Manager.addListener on each call.
     */
    TaskEventListener callback = new DownloadCallbackAdapter(this);

    /**
     * Used for plain-file downloads; M3U8 downloads are halted with stopDownload instead. Null
     * input does nothing, and any exception is logged and swallowed.
     */
    public void pauseDownload(DownloadVideoInfo downloadVideoInfo) {
        try {
            if (downloadVideoInfo != null) {
                FileDownloadManager.getInstance().pause(downloadVideoInfo.getFileUrl());
                DownLoadHelp.HELP.updateState(downloadVideoInfo.getFileUrl(), 1);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void addDownloadListener(String url, DownloadListener listener) {
        LOG.info("addDownLoadListener添加" + url);
        // A later registration for the same URL replaces the earlier one. Lookups use the exact
        // URL string that the download events carry.
        listeners.put(url, listener);
    }

    /**
     * 下载非M3U8
     */
    public void startDownload(DownloadVideoInfo downloadVideoInfo) {
        // A null record or an empty URL does nothing. The stored path joins videoCacheDir and the
        // file name with no separator added. The last report argument is 2 here and 1 on the M3U8
        // path.
        try {
            if (downloadVideoInfo != null && !StringUtils.isEmpty(
                    downloadVideoInfo.getFileUrl())) {
                String fileName = SignUtils.getFileName(downloadVideoInfo.getFileUrl());
                // Each start gets its own ManagerDownloadListener bound to this record, and the
                // record's header goes along with the request.
                FileDownloadManager.getInstance().download(AppContext.getInstance(),
                        downloadVideoInfo.getFileUrl(), AppConstants.videoCacheDir, fileName, false,
                        null, AppContext.getInstance().getString(R.string.app_name),
                        new ManagerDownloadListener(downloadVideoInfo),
                        downloadVideoInfo.getHeader());
                DownLoadHelp.HELP.updateStartFilePath(downloadVideoInfo.getFileUrl(),
                        AppConstants.videoCacheDir + fileName);
                DetailStatReporter.getInstance()
                        .report(downloadVideoInfo.getFileUrl(), 3, 2);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * The M3U8 counterpart of pauseDownload: it stops the task in M3u8Manager and writes the same
     * state 1.
     */
    public void stopDownload(DownloadVideoInfo downloadVideoInfo) {
        try {
            if (downloadVideoInfo != null && !StringUtils.isEmpty(
                    downloadVideoInfo.getFileUrl())) {
                LOG.info("VideoDownLoadManager->stop->" + downloadVideoInfo.getFileUrl());
                M3u8Manager.getInstance().stop(downloadVideoInfo.getFileUrl());
                DownLoadHelp.HELP.updateState(downloadVideoInfo.getFileUrl(), 1);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 下载M3U8
     */
    public void downloadM3u8(DownloadVideoInfo downloadVideoInfo) {
        //加到消息队列中，用于和M3u8Manager交互(运行在主线程)
        mainHandler.post(new M3u8DownloadTask(this, downloadVideoInfo));

    }

    /**
     * Built on first use by switchChannel or switchToSupeDown, then reused.
     */
    private VideoApi apiService;


    /**
     * 注册回调并开始M3U8下载
     */
    void handleDownloadUrl(DownloadVideoInfo downloadVideoInfo, String targetDir) {
        M3u8Manager manager = M3u8Manager.getInstance();
        manager.addListener(callback);
        manager.setType(AppConstants.M3U8_TYPE);
        final String uri = downloadVideoInfo.getFileUrl();
        // When M3u8Manager.isM3u8 reports true for the URL, completion runs at once and nothing is
        // downloaded. Otherwise download starts the task, and its events come back through
        // callback.
        if (manager.isM3u8(uri)) {
            onM3u8Success(downloadVideoInfo.getFileUrl());
        } else {
            manager.download(uri);
        }
    }

    /**
     * 下载M3U8完成
     */
    void onM3u8Success(String fullUrl) {
        // Reached from DownloadCallbackAdapter.onDownloadComplete and from handleDownloadUrl. It
        // reports success, shows a toast and sets state 3 before working out the playable path.
        MobclickAgent.onEvent(AppContext.getInstance(), "download_m3u8_success");
        AppTracker.getInstance().track(fullUrl, 1, 1);
        DetailStatReporter.getInstance()
                .reportResult(fullUrl, 1, 1);
        ToastUtil.show(AppContext.getInstance().getString(R.string.video_download_success));
        DownLoadHelp.HELP.updateState(fullUrl, 3);
        Uri source = Uri.parse(M3u8Manager.getInstance().getSourceUrl(fullUrl));
        String playPath;
        // A source with a scheme such as http is kept whole. A bare file path has no scheme, so
        // only its path part is kept. Either form is then turned into a local path by M3u8Server.
        if (source.getScheme() != null) {
            playPath = source.toString();
        } else {
            playPath = source.getPath();
        }
        LOG.debug("mVideoSource" + playPath);
        String localPath = M3u8Server.toLocalPath(playPath);
        DownLoadHelp.HELP.updateFilePath(fullUrl, localPath);
        DownloadListener listener = listeners.get(fullUrl);
        // Because the listener is removed before it is notified, a repeated completion for the
        // same URL finds no listener and calls nothing.
        listeners.remove(fullUrl);
        if (listener != null) {
            listener.onSuccess(fullUrl, null);
        }

    }

    /**
     * Returns true only when a next channel exists and its request has been subscribed; the
     * outcome arrives later in ChannelSwitchObserver. A null URL, a missing record, a null list or
     * a list of one channel gives false.
     */
    boolean switchChannel(String fullUrl) {
        if (fullUrl == null) {
            return false;
        }
        boolean canSwitch = false;
        LOG.debug("switchDownChannel    url=" + fullUrl);
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(fullUrl);
        if (downloadVideoInfo == null) {
            return false;
        }
        if (apiService == null) {
            apiService = ApiFactory.create(VideoApi.class);
        }
        List<Integer> channels = downloadVideoInfo.getChannels();
        if (channels != null && channels.size() > 1) {
            int currentIndex = downloadVideoInfo.getCurrentChannelIdx();
            // For example, channels [7, 9, 12] with index 0 give index 1 and channel 9. With index
            // 2, the new index 3 exceeds the last index 2, so nothing is requested and false is
            // returned.
            currentIndex++;
            if (currentIndex > channels.size() - 1) {
                //通道已全部切换完
            } else {
                int currentChannelId = channels.get(currentIndex);
                // The new index is saved before the request runs, so if this channel fails too,
                // the next call moves on instead of retrying it.
                DownLoadHelp.HELP.updateChannelIdx(fullUrl, currentIndex);
                apiService.getChannelMovie(downloadVideoInfo.getVideoId(),
                        String.valueOf(downloadVideoInfo.getIndex()), currentChannelId)
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ChannelSwitchObserver(this, currentChannelId, fullUrl, downloadVideoInfo));
                canSwitch = true;
            }
        }
        return canSwitch;
    }

    boolean switchToSupeDown(String fullUrl) {
        LOG.debug("switchSupeDown    url=" + fullUrl);
        DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.unique(fullUrl);
        // SupeDown is tried once per record. The flag is written before the request, so any later
        // failure returns false here and the failure becomes final.
        if (downloadVideoInfo != null && !downloadVideoInfo.isLoadSupeDown()) {
            boolean canSwitch = false;
            DownLoadHelp.HELP.updateIsSupeDown(fullUrl);
            if (downloadVideoInfo != null) {
                if (apiService == null) {
                    apiService = ApiFactory.create(VideoApi.class);
                }
                canSwitch = true;
                // True is returned as soon as the request is subscribed; SupeDownSwitchObserver
                // reports the actual outcome.
                apiService.getSupeDownMovie(downloadVideoInfo.getVideoId(),
                        String.valueOf(downloadVideoInfo.getIndex())).subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new SupeDownSwitchObserver(this, fullUrl, downloadVideoInfo));
            }
            return canSwitch;
        } else {
            return false;
        }
    }

    /**
     * Receives FileDownloadManager events for plain-file downloads. A null record leaves both fields
     * null.
     */
    class ManagerDownloadListener implements DownloadListener {

        DownloadVideoInfo videoInfo;
        String fileUrl;


        public ManagerDownloadListener(DownloadVideoInfo videoInfo) {
            if (videoInfo != null) {
                this.videoInfo = videoInfo;
                fileUrl = videoInfo.getFileUrl();
            }
        }

        @Override
        public void onProgress(String url, long progress, long total) {
            // Progress is always saved. It reaches the UI listener only while FileDownloadManager
            // still reports the URL as downloading, so events arriving after a pause are not
            // shown.
            DownLoadHelp.HELP.updateProgress(url, progress, total);
            final DownloadListener listener = listeners.get(url);
            if (listener != null && FileDownloadManager.getInstance().isDownloading(url)) {
                mainHandler.post(new ProgressNotifier(this, listener, url, progress, total));
            }
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onPending() {

        }

        @Override
        public void onSuccess(final String url, String filePath) {
            LOG.debug("download_success");
            // The listener is taken out of the map before any check, and each branch below posts
            // only one notifier for it.
            DownloadListener listener = listeners.get(url);
            listeners.remove(url);
            // An empty path skips all bookkeeping: no analytics, no stored path and no state
            // change.
            if (StringUtils.isEmpty(filePath)) {
                mainHandler.post(new SuccessNotifier(this, listener, url));
            } else {
                File file = new File(filePath);
                // A missing path, a directory or a zero-length file counts as missing, and the
                // record is not set to state 3.
                if (file.isFile() && file.length() != 0) {
                    MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
                    AppTracker.getInstance().track(url, 1, 2);
                    DetailStatReporter.getInstance().reportResult(url, 1, 2);
                    DownLoadHelp.HELP.updateFilePath(url, filePath);
                    DownLoadHelp.HELP.updateState(url, 3);
                    mainHandler.post(new FileSuccessNotifier(this, listener, url, filePath));
                } else {
                    mainHandler.post(new FileMissingNotifier(this, listener, url));
                }
            }
        }

        @Override
        public void onFailure(final String url, final DownloadError error) {
            LOG.debug("download_onFailure");
            // STOP_DOWNLOAD is ignored outright: there is no fallback and no deletion, and the
            // listener stays registered. The error must not be null, because its type is read
            // first.
            if (error.getErrorType() != DownloadError.ErrorType.STOP_DOWNLOAD) {
                if (!switchChannel(url)) {
                    LOG.debug("通道切完了");
                    if (!switchToSupeDown(url)) {
                        LOG.debug("超稳下载也完了");
                        // Once both fallbacks refuse, only a NETWORK_ERROR keeps the stored
                        // record; every other type deletes it.
                        if (error.getErrorType() != DownloadError.ErrorType.NETWORK_ERROR) {
                            DownLoadHelp.HELP.delete(url);
                        }
                        // The listener is removed and told of the failure on the main thread only
                        // in this final case. When a fallback has started, its observer does the
                        // reporting.
                        final DownloadListener listener = listeners.get(url);
                        listeners.remove(url);
                        if (listener != null) {
                            mainHandler.post(new FailureNotifier(this, error, url, listener));
                        }
                    }
                }
            }

        }


        @Override
        public void onFileExist(String url, File file) {
            LOG.debug("download_onFileExist");
            DownloadListener listener = listeners.get(url);
            listeners.remove(url);
            // This uses the same size test as onSuccess, but this branch records no AppTracker or
            // DetailStatReporter result. The file argument must not be null.
            if (file.isFile() && file.length() != 0) {
                String filePath = file.getAbsolutePath();
                MobclickAgent.onEvent(AppContext.getInstance(), "download_no_m3u8_success");
                DownLoadHelp.HELP.updateFilePath(url, filePath);
                DownLoadHelp.HELP.updateState(url, 3);
                mainHandler.post(new FileExistNotifier(this, listener, url, filePath));
            } else {
                mainHandler.post(new FileExistMissingNotifier(this, listener, url));
            }
        }
    }

}
