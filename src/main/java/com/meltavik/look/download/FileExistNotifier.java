/*
 * A Runnable that, when run, builds a File from the stored path and hands it with the URL to the
 * listener's onFileExist; a null listener makes it do nothing.
 */
package com.meltavik.look.download;

import java.io.File;

/**
 * Delivers an already downloaded file on the main thread.
 */
class FileExistNotifier implements Runnable {
    final VideoDownloadManager.ManagerDownloadListener owner;
    final DownloadListener listener;
    final String url;
    final String filePath;

    FileExistNotifier(VideoDownloadManager.ManagerDownloadListener owner, DownloadListener listener, String url, String filePath) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        if (listener != null) {
            // The File is made at delivery time from the stored path string.
            listener.onFileExist(url, new File(filePath));
        }
    }
}
