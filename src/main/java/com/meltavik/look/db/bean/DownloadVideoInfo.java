package com.meltavik.look.db.bean;

import java.util.List;

/** Stored offline video download. */
public class DownloadVideoInfo {
    private String videoId;
    private int index;
    private String fileUrl;
    private String header;
    private List<Integer> channels;
    private int currentChannelIdx;
    private boolean loadSupeDown;
    private boolean hls;
    private int downloadState;

    public String getVideoId() {
        return videoId;
    }

    public int getIndex() {
        return index;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getHeader() {
        return header;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public int getCurrentChannelIdx() {
        return currentChannelIdx;
    }

    public boolean isLoadSupeDown() {
        return loadSupeDown;
    }

    public boolean isHls() {
        return hls;
    }

    public int getDownloadState() {
        return downloadState;
    }
}
