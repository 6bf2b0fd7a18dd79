/*
 * Holds one ad as read-only values (a ResourceInfo creative, five strings and the ints planid and
 * zoneid), none of which this class assigns, so each stays null or 0 unless filled from outside.
 */
package com.meltavik.look.bean;

/** One ad of the own ad server's response. */
public class AdInfo {
    private ResourceInfo resource;
    private String title;
    private String description;
    private String gp;
    private String downloadUrl;
    private int planid;
    private int zoneid;
    private String url;

    public ResourceInfo getResource() {
        return resource;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getGp() {
        return gp;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getPlanid() {
        return planid;
    }

    public int getZoneid() {
        return zoneid;
    }

    public String getUrl() {
        return url;
    }
}
