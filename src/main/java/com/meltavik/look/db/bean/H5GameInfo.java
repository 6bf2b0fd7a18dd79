/*
 * Holds one row of the H5_GAME_INFO table: a name, two URI strings and a time, keyed by a nullable
 * id that H5GameInfoDao fills in after an insert.
 */
package com.meltavik.look.db.bean;

/** Stored H5 game played. */
public class H5GameInfo {
    /**
     * Null until the row is inserted; H5GameInfoDao.hasKey treats null as unsaved, and
     * updateKeyAfterInsert writes the new row id here.
     */
    private Long id;
    private String name;
    private String picUri;
    private String downUri;
    private long time;

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public void setDownUri(String downUri) {
        this.downUri = downUri;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPicUri() {
        return picUri;
    }

    public String getDownUri() {
        return downUri;
    }

    public long getTime() {
        return time;
    }
}
