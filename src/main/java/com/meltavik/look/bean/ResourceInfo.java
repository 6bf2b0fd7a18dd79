/*
 * Holds an ad creative as an int id plus title and thumb strings, each read-only.
 */
package com.meltavik.look.bean;

/** The creative of an ad. */
public class ResourceInfo {
    private int id;
    private String title;
    private String thumb;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }
}
