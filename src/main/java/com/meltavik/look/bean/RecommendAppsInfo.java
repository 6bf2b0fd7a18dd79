/*
 * Holds one recommended app by an int id and a name, both read-only.
 */
package com.meltavik.look.bean;

/** One recommended app. */
public class RecommendAppsInfo {
    private int id;
    private String appname;

    public int getId() {
        return id;
    }

    public String getAppname() {
        return appname;
    }
}
