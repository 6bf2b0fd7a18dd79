package com.meltavik.look.bean;

import java.util.List;

/** Response of the own ad server. */
public class PhAdResult {
    private int code;
    private DataInfo data;

    public int getCode() {
        return code;
    }

    public DataInfo getData() {
        return data;
    }

    /** The ads of a response. */
    public static class DataInfo {
        private List<AdInfo> ads;

        public List<AdInfo> getAds() {
            return ads;
        }
    }
}
