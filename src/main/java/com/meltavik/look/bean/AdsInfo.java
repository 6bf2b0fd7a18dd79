/*
 * Describes one ad slot by the strings pid, baiduID and gdtID and the ints from, showTime, style
 * and location, all read-only here and left at null or 0 unless filled from outside.
 */
package com.meltavik.look.bean;

/** One configured ad slot of the control config. */
public class AdsInfo {
    private String pid;
    private String baiduID;
    private String gdtID;
    private int from;
    private int showTime;
    private int style;
    private int location;

    public String getPid() {
        return pid;
    }

    public String getBaiduID() {
        return baiduID;
    }

    public String getGdtID() {
        return gdtID;
    }


    public int getFrom() {
        return from;
    }

    public int getShowTime() {
        return showTime;
    }

    public int getStyle() {
        return style;
    }

    public int getLocation() {
        return location;
    }
}
