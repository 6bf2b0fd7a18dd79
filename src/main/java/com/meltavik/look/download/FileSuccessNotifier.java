/*
 * A Runnable that, when run, passes the stored URL and file path to the listener's onSuccess, and
 * does nothing when the listener is null.
 */
package com.meltavik.look.download;

/**
 * Delivers a success with its file on the main thread.
 */
class FileSuccessNotifier implements Runnable {
    final VideoDownloadManager.ManagerDownloadListener owner;
    final DownloadListener listener;
    final String url;
    final String filePath;

    FileSuccessNotifier(VideoDownloadManager.ManagerDownloadListener owner, DownloadListener listener, String url, String filePath) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onSuccess(url, filePath);
        }
    }
}
