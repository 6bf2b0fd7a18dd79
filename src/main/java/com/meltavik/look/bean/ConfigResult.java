/*
 * Wraps a config response as an int code and the ConfigInfo, which stays null unless filled.
 */
package com.meltavik.look.bean;

/** Response of the config request. */
public class ConfigResult {
    private int code;
    private ConfigInfo configInfo;

    public int getCode() {
        return code;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }
}
