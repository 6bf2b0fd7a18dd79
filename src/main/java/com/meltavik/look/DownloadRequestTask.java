package com.meltavik.look;

import com.meltavik.look.util.ToastUtil;

/**
 * Asks the game server for the app behind an id, with the loading dialog up, and hands the answer
 * to the manager.
 */
class DownloadRequestTask implements Runnable {
    private final AppDownloadManager manager;
    private final String downUrl;
    private final int getSource;

    DownloadRequestTask(AppDownloadManager manager, String downUrl, int getSource) {
        this.manager = manager;
        this.downUrl = downUrl;
        this.getSource = getSource;
    }

    @Override
    public void run() {
        if (manager.isAlreadyLoading()) {
            return;
        }
        if (manager.gameApi == null) {
            manager.gameApi = ApiFactory.create(GameApi.class);
        }
        manager.gameApi.getAppDownload(downUrl)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(result -> {
                    manager.dismissLoading();
                    manager.handleResult(result, getSource);
                }, e -> {
                    manager.dismissLoading();
                    ErrorLogger.log(e);
                    ToastUtil.show("获取应用信息失败");
                });
    }
}
