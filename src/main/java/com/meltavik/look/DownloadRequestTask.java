/*
 * Runs one app-info request. It does nothing if the manager reports it is already loading.
 * Otherwise it fetches on the IO scheduler and, back on the main thread, closes the loading dialog
 * before handling either result.
 */
package com.meltavik.look;

import com.meltavik.look.util.ToastUtil;

/**
 * Asks the game server for the app behind an id, with the loading dialog up, and hands the answer
 * to the manager.
 */
class DownloadRequestTask implements Runnable {
    private final AppDownloadManager manager;
    private final String appId;
    private final int source;

    DownloadRequestTask(AppDownloadManager manager, String appId, int source) {
        this.manager = manager;
        this.appId = appId;
        this.source = source;
    }

    @Override
    public void run() {
        // When isAlreadyLoading is true nothing is sent, so repeated taps do not start a second
        // request.
        if (manager.isAlreadyLoading()) {
            return;
        }
        // The game client is created on first use and kept on the manager for later tasks.
        if (manager.gameApi == null) {
            manager.gameApi = ApiFactory.create(GameApi.class);
        }
        manager.gameApi.getAppDownload(appId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(result -> {
                    manager.dismissLoading();
                    manager.handleResult(result, source);
                }, e -> {
                    manager.dismissLoading();
                    ErrorLogger.log(e);
                    ToastUtil.show("获取应用信息失败");
                });
    }
}
