package com.meltavik.look.bean;

/** One ranking card: a titled web page. */
public class WebCardInfo {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
