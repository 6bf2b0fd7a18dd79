/*
 * Groups the sections of a config response: version, control, bundle, share, hot and recommend
 * data, hot channels and a list of test downloads. hotInfo and recommendInfo share the HotInfo
 * type, so only the field tells them apart. Every getter returns the stored reference, not a copy
 * or a default, so a missing section or list reads as null and callers must check before use.
 */
package com.meltavik.look.bean;

import java.util.List;

/** The config part of a config response. */
public class ConfigInfo {
    private VersionInfo versionInfo;
    private ControlInfo controlInfo;
    private BundleInfo bundleInfo;
    private ShareInfo shareInfo;
    private HotInfo hotInfo;
    private HotInfo recommendInfo;
    private HotChannelInfo hotChannelInfo;
    private List<TestFileDownInfo> testFileDownInfos;

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public ControlInfo getControlInfo() {
        return controlInfo;
    }

    public BundleInfo getBundleInfo() {
        return bundleInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public HotInfo getHotInfo() {
        return hotInfo;
    }

    public HotInfo getRecommendInfo() {
        return recommendInfo;
    }

    public HotChannelInfo getHotChannelInfo() {
        return hotChannelInfo;
    }

    public List<TestFileDownInfo> getTestFileDownInfos() {
        return testFileDownInfos;
    }
}
