package com.meltavik.look.bean;

import com.meltavik.look.db.bean.VideoInfo;
import java.util.List;

/** Response of the "guess you like" request. */
public class LikeResult {
    private int code;
    private List<VideoInfo> videos;

    public int getCode() {
        return code;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }
}
