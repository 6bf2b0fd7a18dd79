/*
 * Holds a video detail response with a status, the current video and a list of recommended apps,
 * where currentVideo and apps stay null unless filled.
 */
package com.meltavik.look.bean;

import com.meltavik.look.db.bean.VideoInfo;

import java.util.List;

/** Response of a video description request. */
public class VideoDesResult {
    private int status;
    private VideoInfo currentVideo;
    private List<RecommendAppsInfo> apps;

    public int getStatus() {
        return status;
    }

    public VideoInfo getCurrentVideo() {
        return currentVideo;
    }

    public List<RecommendAppsInfo> getApps() {
        return apps;
    }
}
