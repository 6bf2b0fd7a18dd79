package com.meltavik.look.download;

/**
 * Delivers a failure on the main thread when the existing file is empty or no file.
 */
class FileExistMissingNotifier implements Runnable {
    final VideoDownloadManager.ManagerDownloadListener owner;
    final DownloadListener listener;
    final String url;

    FileExistMissingNotifier(VideoDownloadManager.ManagerDownloadListener owner, DownloadListener listener, String url) {
        this.owner = owner;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onFailure(url, new DownloadError(DownloadError.ErrorType.FILE_ERROR, "file missing"));
        }
    }
}
