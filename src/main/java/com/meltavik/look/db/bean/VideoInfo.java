/*
 * Carries either a home-box video or an ad. The video fields from, id, pic, type, des and title
 * only have getters, while the ad fields, including a native ad reference, are filled through
 * setters. No DAO in DaoSession maps this class, so it is not one of the database tables.
 */
package com.meltavik.look.db.bean;

import com.qq.e.ads.nativ.NativeADDataRef;

/** Stored video of a home box, or an ad. */
public class VideoInfo {
    private int from;
    private String id;
    private String pic;
    private String type;
    private String des;
    private String title;
    private String adsImgUrl;
    private String adsGp;
    private String downloadUrl;
    private int adsImgId;
    private int adsPlanId;
    private String adsUrl;
    private int zoneId;
    /**
     * Java serialization skips this transient field, so a deserialized copy holds null here.
     */
    private transient NativeADDataRef nativeADDataRef;

    public int getFrom() {
        return from;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    public String getTitle() {
        return title;
    }

    public void setAdsImgUrl(String adsImgUrl) {
        this.adsImgUrl = adsImgUrl;
    }

    public void setAdsGp(String adsGp) {
        this.adsGp = adsGp;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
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

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }
}
