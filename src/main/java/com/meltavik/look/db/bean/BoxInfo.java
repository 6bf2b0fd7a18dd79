/*
 * Describes one box of a feed page: a type string, a title and its videos, or, when used as an ad
 * box, the ad fields written through its setters. adTitle, adsGp, adDownloadUrl, adsImgId,
 * adsPlanId and adsZoneId have setters but no getters here. tools and ads sit outside that
 * accessor pattern as public fields.
 */
package com.meltavik.look.db.bean;

import com.meltavik.look.bean.AdsInfo;

import java.util.List;

/** Stored box of a home feed page, or an ad box. */
public class BoxInfo {
    private String type;
    private String title;
    private List<VideoInfo> videos;
    /**
     * tools is public and has no accessor, so callers read and write the field directly.
     */
    public List<VideoInfo> tools;
    /**
     * ads is public and marked transient, so any serializer that honours that modifier leaves it
     * out of the stored box.
     */
    public transient AdsInfo ads;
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

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getPic() {
        return pic;
    }

    public String getAdsUrl() {
        return adsUrl;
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
