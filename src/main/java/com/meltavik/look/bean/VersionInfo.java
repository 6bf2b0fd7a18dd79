/*
 * Holds update data as three read-only values, versionCode, updateType and downloadUrl, which
 * default to 0, 0 and null if never filled.
 */
package com.meltavik.look.bean;

/** Update information of the app. */
public class VersionInfo {
    private int versionCode;
    private int updateType;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
