/*
 * Finishes a successful APK download. When the listener's installAfterDownload is set, it installs
 * the file at downloadedPath right away; otherwise it reopens the update window for the listener's
 * version info, passing true.
 */
package com.meltavik.look.ui;

import com.meltavik.look.util.ApkInstaller;

class ApkDownloadSuccessRunnable implements Runnable {
    final ApkDownloadListener parent;
    final String downloadedPath;

    ApkDownloadSuccessRunnable(ApkDownloadListener parent, String downloadedPath) {
        this.parent = parent;
        this.downloadedPath = downloadedPath;
    }

    @Override
    public void run() {
        if (parent.installAfterDownload) {
            ApkInstaller.install(parent.activity.getBaseContext(), downloadedPath);
        } else {
            parent.activity.showUpdateWindow(parent.versionInfo, true);
        }
    }
}
