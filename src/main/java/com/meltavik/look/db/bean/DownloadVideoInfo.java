/*
 * Records one offline video download: the video id and episode index, a fileUrl and a url, a
 * request header, a list of channel numbers with a current index, the loadSupeDown and hls flags,
 * a state int, the local file path and the progress and total counts.
 */
package com.meltavik.look.db.bean;

import java.util.List;

/** Stored offline video download. */
public class DownloadVideoInfo {
    /**
     * id is a boxed Long, so getId can return null, and unboxing that to long throws
     * NullPointerException.
     */
    private Long id;
    /** The URL that fileUrl last replaced; the record is found by it as well as by fileUrl. */
    private String url;
    private String videoId;
    private int index;
    private String fileUrl;
    private String header;
    /**
     * setChannels stores the given list itself, not a copy, so later changes to the caller's list
     * show through getChannels.
     */
    private List<Integer> channels;
    /**
     * Nothing here ties currentChannelIdx to the size of channels; any int is stored as given.
     */
    private int currentChannelIdx;
    private boolean loadSupeDown;
    private boolean hls;
    private int downloadState;
    private String filePath;
    /**
     * progress and total are set separately with no check, so progress may exceed total and total
     * may be 0. A caller computing a share must handle both cases; for example, progress 512 with
     * total 2048 is a quarter.
     */
    private long progress;
    private long total;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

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

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public void setCurrentChannelIdx(int currentChannelIdx) {
        this.currentChannelIdx = currentChannelIdx;
    }

    public void setLoadSupeDown(boolean loadSupeDown) {
        this.loadSupeDown = loadSupeDown;
    }

    public void setHls(boolean hls) {
        this.hls = hls;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
