/*
 * Holds the ad fields shared by list rows, and ItemInfo and SjVideo extend it so those rows can
 * also carry ad data. Seven of its fields have a setter but no getter here, and title has a getter
 * but no setter, so nothing shown writes it. Because it is Serializable, every non-transient
 * field, subclass fields included, takes part in Java serialization.
 */
package com.meltavik.look.bean;

import java.io.Serializable;

/** A list row that can hold an ad: its type and the ad slot filled into it. */
public class AdItem implements Serializable {
    /**
     * type is stored and returned as given; no value of it is checked or defined in this class.
     */
    private int type;
    private String title;
    private String pid;
    private String baiduId;
    private String gdtId;
    private int showtime;
    private int adsFrom;
    private String adsImgUrl;
    private String adsGp;
    private String adDownloadUrl;
    private int adsImgId;
    private int adsPlanId;
    private String adsUrl;
    private int zoneId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
    }

    public String getGdtId() {
        return gdtId;
    }

    public void setGdtId(String gdtId) {
        this.gdtId = gdtId;
    }

    public void setShowtime(int showtime) {
        this.showtime = showtime;
    }

    public int getAdsFrom() {
        return adsFrom;
    }

    public void setAdsFrom(int adsFrom) {
        this.adsFrom = adsFrom;
    }

    public String getAdsImgUrl() {
        return adsImgUrl;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public void setAdDownloadUrl(String adDownloadUrl) {
        this.adDownloadUrl = adDownloadUrl;
    }

    public void setAdsImgId(int adsImgId) {
        this.adsImgId = adsImgId;
    }

    public void setAdsPlanId(int adsPlanId) {
        this.adsPlanId = adsPlanId;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
