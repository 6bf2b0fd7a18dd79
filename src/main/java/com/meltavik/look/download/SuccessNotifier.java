/*
 * A Runnable that, when run, reports success for the URL with a null file path, and does nothing
 * when the listener is null.
 */
package com.meltavik.look.download;

/**
 * Delivers a success without a file on the main thread.
 */
class SuccessNotifier implements Runnable {
    final VideoDownloadManager.ManagerDownloadListener owner;
    final DownloadListener listener;
    final String url;

    SuccessNotifier(VideoDownloadManager.ManagerDownloadListener owner, DownloadListener listener, String url) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        if (listener != null) {
            // Listeners must accept a null filePath in onSuccess.
            listener.onSuccess(url, null);
        }
    }
}
