package com.meltavik.look;

/**
 * Events of the M3U8 downloader's tasks; every method does nothing unless overridden.
 */
public class TaskEventListener {

    public void onDownloadPrepare(DownloadTask task) {
    }

    public void onDownloadPending(DownloadTask task) {
    }

    public void onDownloadProgress(DownloadTask task) {
    }

    public void onDownloadPause(DownloadTask task) {
    }

    public void onDownloadComplete(DownloadTask task) {
    }

    public void onDownloadError(DownloadTask task, Throwable error) {
    }

    public void onAllTaskComplete() {
    }
}
