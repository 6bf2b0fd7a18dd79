package com.meltavik.look.bean.live;

import com.meltavik.look.bean.AdsInfo;

import java.util.List;

/** Response of the live TV index: channel groups and the ad slot of the page. */
public class LiveResult {
    private int code;
    private List<Group> data;
    private AdsInfo ads;

    public int getCode() {
        return code;
    }

    public List<Group> getData() {
        return data;
    }

    public AdsInfo getAds() {
        return ads;
    }

    /** A titled group of channels. */
    public static class Group {
        private String title;
        private List<Channel> channels;

        public String getTitle() {
            return title;
        }

        public List<Channel> getChannels() {
            return channels;
        }
    }

    /** One live channel. */
    public static class Channel {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
