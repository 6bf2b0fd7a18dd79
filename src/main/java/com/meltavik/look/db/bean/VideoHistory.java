package com.meltavik.look.db.bean;

/** Stored watch history item: a video episode and where it was left, or a web page. */
public class VideoHistory {
    /** The video id, or the page address for a web page. */
    private String id;
    private String title;
    private int index;
    /** The page address of a web page item; null for a video. */
    private String url;
    private int lastDuration;
    private long time;

    public VideoHistory(String id, String title, int index, String url, int lastDuration) {
        this.id = id;
        this.title = title;
        this.index = index;
        this.url = url;
        this.lastDuration = lastDuration;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public int getLastDuration() {
        return lastDuration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
