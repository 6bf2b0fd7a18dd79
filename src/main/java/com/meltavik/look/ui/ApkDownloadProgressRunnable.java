/*
 * Pushes a download progress value into the update window's progress view, only when that view
 * exists, after passing it through the listener's decimalFormat and parsing it back to a float.
 */
package com.meltavik.look.ui;

class ApkDownloadProgressRunnable implements Runnable {
    final ApkDownloadListener parent;
    final float progress;

    ApkDownloadProgressRunnable(ApkDownloadListener parent, float progress) {
        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (parent.activity.updateWindow.mUpdateProgress != null) {
            parent.activity.updateWindow.mUpdateProgress.setProgress(
                    Float.parseFloat(parent.decimalFormat.format(progress)));
        }
    }
}
