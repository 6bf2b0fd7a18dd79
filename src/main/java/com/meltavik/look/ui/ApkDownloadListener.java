/*
 * Relays download callbacks for an update package into SettingActivity's update window. Progress,
 * failure and success arrive here, and each UI change is posted to the activity's UI thread or its
 * handler. The pending, file-exists and pause callbacks do nothing. The format, install flag and
 * version info are held for the posted runnables to read.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.download.DownloadError;
import com.meltavik.look.download.DownloadListener;

import java.io.File;
import java.text.DecimalFormat;

class ApkDownloadListener implements DownloadListener {
    final SettingActivity activity;
    final DecimalFormat decimalFormat;
    final boolean installAfterDownload;
    final VersionInfo versionInfo;

    ApkDownloadListener(SettingActivity activity, DecimalFormat decimalFormat, boolean installAfterDownload, VersionInfo versionInfo) {
        this.activity = activity;
        this.decimalFormat = decimalFormat;
        this.installAfterDownload = installAfterDownload;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onPending() {
    }

    @Override
    public void onProgress(String url, long currentLength, long fileLength) {
        // The cast makes this float division, so 512 of 2048 bytes gives 25.0; a zero fileLength
        // yields Infinity or NaN rather than an exception.
        float progress = (float) currentLength / fileLength * 100;
        // Progress is dropped when the window or its bar is gone or the activity is finishing, so
        // no update reaches a closing screen.
        if (activity.updateWindow != null
                && activity.updateWindow.mUpdateProgress != null
                && !activity.isFinishing()) {
            activity.runOnUiThread(new ApkDownloadProgressRunnable(this, progress));
        }
    }

    @Override
    public void onFailure(String url, DownloadError e) {
        // Failure handling is posted through the activity's handler and not run on the calling
        // thread.
        activity.handler.post(new ApkDownloadFailureRunnable(this, e));
    }

    @Override
    public void onSuccess(String url, final String savePath) {
        // The success runnable is queued first; the bar is then set to 100 only while the window,
        // its bar and the activity are all still alive.
        activity.handler.post(new ApkDownloadSuccessRunnable(this, savePath));
        if (activity.updateWindow != null && !activity.isFinishing()) {
            if (activity.updateWindow.mUpdateProgress != null) {
                activity.updateWindow.mUpdateProgress.setProgress(100);
            }
        }

    }

    @Override
    public void onFileExist(String url, File file) {
    }

    @Override
    public void onPause() {
    }
}
