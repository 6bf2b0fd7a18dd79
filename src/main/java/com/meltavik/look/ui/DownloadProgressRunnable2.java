package com.meltavik.look.ui;

class DownloadProgressRunnable2 implements Runnable {
    final ApkDownloadListener parent;
    final float progress;

    DownloadProgressRunnable2(ApkDownloadListener parent, float progress) {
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
