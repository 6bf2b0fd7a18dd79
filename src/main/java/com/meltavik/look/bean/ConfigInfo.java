package com.meltavik.look.bean;

/** The config part of a config response. */
public class ConfigInfo {
    private VersionInfo versionInfo;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }
}
