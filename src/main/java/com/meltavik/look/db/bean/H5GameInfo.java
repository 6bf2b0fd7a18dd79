package com.meltavik.look.db.bean;

/** Stored H5 game played. */
public class H5GameInfo {
    private String name;
    private String picUri;
    private String downUri;
    private long time;

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public void setDownUri(String downUri) {
        this.downUri = downUri;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
