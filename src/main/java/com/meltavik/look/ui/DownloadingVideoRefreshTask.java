/*
 * Runnable wrapper that calls the downloading activity's refresh() once each time it is run.
 */
package com.meltavik.look.ui;

class DownloadingVideoRefreshTask implements Runnable {
    final DownloadingVideoActivity activity;

    DownloadingVideoRefreshTask(DownloadingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }

}
