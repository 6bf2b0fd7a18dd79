/*
 * A Runnable that holds a URL, its DownloadError and a listener, and when run passes the URL and
 * error to the listener's onFailure.
 */
package com.meltavik.look.download;

/**
 * Delivers a final failure on the main thread.
 */
class FailureNotifier implements Runnable {
    final VideoDownloadManager.ManagerDownloadListener owner;
    final DownloadError error;
    final String url;
    final DownloadListener listener;

    FailureNotifier(VideoDownloadManager.ManagerDownloadListener owner, DownloadError error, String url, DownloadListener listener) {
        this.owner = owner;
        this.error = error;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onFailure(url, error);
    }
}
