/*
 * Holds one test download entry as an int id plus uri and name strings, all read-only.
 */
package com.meltavik.look.bean;

/** One test download of the config. */
public class TestFileDownInfo {
    private int id;
    private String uri;
    private String name;

    public int getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }
}
