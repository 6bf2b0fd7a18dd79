/*
 * Maps pages and channels to their ad settings. Seven single-slot pages use AdsInfo, eight
 * channels use MAdsInfo with its two slot lists, and mainPage holds a list of MAdsInfo. Each field
 * has only a getter, so an absent entry reads as null and callers must check it before reading
 * slots.
 */
package com.meltavik.look.bean;

import java.util.List;

/** Remote control config: the ad slots of the pages and channels. */
public class ControlInfo {
    private AdsInfo splash;
    private AdsInfo welfare;
    private AdsInfo hot;
    private AdsInfo subject;
    private AdsInfo videoDes;
    private AdsInfo search;
    private AdsInfo main;
    private MAdsInfo man;
    private MAdsInfo wuye;
    private MAdsInfo oumei;
    private MAdsInfo wangju;
    private MAdsInfo txVip;
    private MAdsInfo youkuVip;
    private MAdsInfo iqyiVip;
    private MAdsInfo mguoVip;
    /**
     * getMainPage returns this list itself, not a copy, so changes made through it change this
     * object.
     */
    private List<MAdsInfo> mainPage;

    public AdsInfo getSplash() {
        return splash;
    }

    public AdsInfo getWelfare() {
        return welfare;
    }

    public AdsInfo getHot() {
        return hot;
    }

    public AdsInfo getSubject() {
        return subject;
    }

    public AdsInfo getVideoDes() {
        return videoDes;
    }

    public AdsInfo getSearch() {
        return search;
    }

    public MAdsInfo getMan() {
        return man;
    }

    public MAdsInfo getWuye() {
        return wuye;
    }

    public MAdsInfo getOumei() {
        return oumei;
    }

    public MAdsInfo getWangju() {
        return wangju;
    }

    public MAdsInfo getTxVip() {
        return txVip;
    }

    public MAdsInfo getYoukuVip() {
        return youkuVip;
    }

    public MAdsInfo getIqyiVip() {
        return iqyiVip;
    }

    public MAdsInfo getMguoVip() {
        return mguoVip;
    }

    public AdsInfo getMain() {
        return main;
    }

    public List<MAdsInfo> getMainPage() {
        return mainPage;
    }
}
