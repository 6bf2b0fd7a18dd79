package com.meltavik.look.bean;

import java.util.List;

/** The ad set of one page or channel. */
public class MAdsInfo {
    private List<AdsInfo> c_ads;
    private List<AdsInfo> i_ads;

    public List<AdsInfo> getC_ads() {
        return c_ads;
    }

    public List<AdsInfo> getI_ads() {
        return i_ads;
    }
}
