package com.meltavik.look.bean.live;

/** Response of a live TV play address request. */
public class LiveVideo {
    private int code;
    private String playurl;

    public int getCode() {
        return code;
    }

    public String getPlayurl() {
        return playurl;
    }
}
