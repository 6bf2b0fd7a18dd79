package com.meltavik.look.bean;

import java.util.List;

/** Response of the episode list of a video. */
public class VPlayResult {
    private int status;
    private List<PlayInfo> moves;

    public int getStatus() {
        return status;
    }

    public List<PlayInfo> getMoves() {
        return moves;
    }

    /** One episode. */
    public static class PlayInfo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
