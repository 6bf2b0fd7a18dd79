package com.meltavik.look.download;

import java.io.File;

/**
 * Callbacks of one download. FileDownloadManager calls them on its download thread.
 */
public interface DownloadListener {

    void onPending();

    void onProgress(String url, long current, long total);

    void onSuccess(String url, String filePath);

    void onFailure(String url, DownloadError error);

    void onFileExist(String url, File file);

    void onPause();
}
