package com.meltavik.look.db.bean;

import java.util.List;

/** Stored box of a home feed page, or an ad box. */
public class BoxInfo {
    private String type;
    public List<VideoInfo> tools;
    private int from;
    private String adTitle;
    private String pic;
    private String adsGp;
    private String adDownloadUrl;
    private int adsImgId;
    private int adsPlanId;
    private String adsUrl;
    private int adsZoneId;

    public void setType(String type) {
        this.type = type;
    }

    public int getFrom() {
        return from;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setPic(String pic) {
        this.pic = pic;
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

    public void setAdsZoneId(int adsZoneId) {
        this.adsZoneId = adsZoneId;
    }
}
