package com.meltavik.look.bean.subject;

import java.io.Serializable;

/** One subject of a list, or an ad row. */
public class SjVideo implements Serializable {
    private int type;
    private int id;
    private String title;
    private String pic;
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

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setBaiduId(String baiduId) {
        this.baiduId = baiduId;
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

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
