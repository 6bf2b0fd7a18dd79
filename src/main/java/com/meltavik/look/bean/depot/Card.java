package com.meltavik.look.bean.depot;

/** One card (tab) of the subject screen. */
public class Card {
    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
