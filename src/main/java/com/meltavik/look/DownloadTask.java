package com.meltavik.look;

/**
 * One M3U8 download of {@link M3u8Manager}: its URL, the fraction of segments done and the bytes
 * loaded so far.
 */
public class DownloadTask {
    final String url;
    volatile float progress;
    volatile long total;
    volatile boolean stopped;

    DownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public float getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
