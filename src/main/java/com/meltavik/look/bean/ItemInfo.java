/*
 * Extends AdItem with a feed row's thumb and url, a refresh flag, ad title and description texts
 * and a native ad reference, most of them settable but only thumb and url readable here.
 */
package com.meltavik.look.bean;

import com.qq.e.ads.nativ.NativeADDataRef;

/** One row of a home feed, or an ad row. */
public class ItemInfo extends AdItem {
    private String thumb;
    private String url;
    private boolean refresh;
    private String adsTitle;
    private String adsDes;
    /**
     * Transient, so Java serialization, which AdItem enables, skips it and a deserialized row
     * holds null here.
     */
    private transient NativeADDataRef nativeADDataRef;

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public void setAdsDes(String adsDes) {
        this.adsDes = adsDes;
    }

    public void setNativeADDataRef(NativeADDataRef nativeADDataRef) {
        this.nativeADDataRef = nativeADDataRef;
    }
}
