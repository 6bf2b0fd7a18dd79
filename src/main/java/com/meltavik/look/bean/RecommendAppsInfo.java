package com.meltavik.look.bean;

/** One recommended app. */
public class RecommendAppsInfo {
    private int id;

    public int getId() {
        return id;
    }
}
