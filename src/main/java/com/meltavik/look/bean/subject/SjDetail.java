/*
 * Holds a subject detail response as a status and the SjVideo rows under videos, which may be
 * null.
 */
package com.meltavik.look.bean.subject;

import java.util.List;

/** Response of a subject detail. */
public class SjDetail {
    private int status;
    private List<SjVideo> videos;

    public int getStatus() {
        return status;
    }

    public List<SjVideo> getVideos() {
        return videos;
    }
}
