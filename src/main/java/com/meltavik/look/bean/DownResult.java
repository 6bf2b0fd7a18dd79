package com.meltavik.look.bean;

/** Response of the backup download source request. */
public class DownResult {
    private int status;
    private String downUri;

    public int getStatus() {
        return status;
    }

    public String getDownUri() {
        return downUri;
    }
}
