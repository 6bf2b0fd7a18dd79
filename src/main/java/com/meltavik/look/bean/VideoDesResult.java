package com.meltavik.look.bean;

import com.meltavik.look.db.bean.VideoInfo;

/** Response of a video description request. */
public class VideoDesResult {
    private int status;
    private VideoInfo currentVideo;

    public int getStatus() {
        return status;
    }

    public VideoInfo getCurrentVideo() {
        return currentVideo;
    }
}
