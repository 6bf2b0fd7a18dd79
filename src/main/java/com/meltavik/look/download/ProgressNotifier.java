/*
 * A Runnable that fixes one progress reading, bytes so far and total, when it is created, and
 * passes it with the URL to the listener's onProgress when run, so later progress cannot change
 * what it reports.
 */
package com.meltavik.look.download;

/**
 * Delivers a progress event on the main thread.
 */
class ProgressNotifier implements Runnable {
    final VideoDownloadManager.ManagerDownloadListener owner;
    final DownloadListener listener;
    final String url;
    final long progress;
    final long total;

    ProgressNotifier(VideoDownloadManager.ManagerDownloadListener owner, DownloadListener listener, String url, long progress, long total) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        listener.onProgress(url, progress, total);
    }
}
