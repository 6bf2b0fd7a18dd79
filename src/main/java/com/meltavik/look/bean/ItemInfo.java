package com.meltavik.look.bean;

import com.qq.e.ads.nativ.NativeADDataRef;

/** One row of a home feed, or an ad row. */
public class ItemInfo {
    private int type;
    private String title;
    private String thumb;
    private String url;
    private boolean refresh;
    private String pid;
    private String baiduId;
    private String gdtId;
    private int showtime;
    private int adsFrom;
    private String adsTitle;
    private String adsDes;
    private String adsImgUrl;
    private String adsGp;
    private String adDownloadUrl;
    private int adsImgId;
    private int adsPlanId;
    private String adsUrl;
    private int zoneId;
    private transient NativeADDataRef nativeADDataRef;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getPid() {
        return pid;
    }

    public String getGdtId() {
        return gdtId;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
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

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public void setAdsDes(String adsDes) {
        this.adsDes = adsDes;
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
