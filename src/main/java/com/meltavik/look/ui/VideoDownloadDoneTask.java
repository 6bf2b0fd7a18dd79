/*
 * Runnable posted on download success that refreshes the offline cache list through the row
 * holder's activity.
 */
package com.meltavik.look.ui;

class VideoDownloadDoneTask implements Runnable {
    final VideoDownloadCallback parent;

    VideoDownloadDoneTask(VideoDownloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.holder.activity.refreshList();
    }

}
