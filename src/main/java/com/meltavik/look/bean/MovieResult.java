/*
 * Carries a movie response as a status and msg, the movie record. The record's HD field holds one
 * play address as a MovieInfo with a single url. msg, HD, url and several record fields have
 * setters, so callers can replace these parts on an existing object.
 */
package com.meltavik.look.bean;

import java.util.List;

/** Response of a movie request: the movie and its play addresses. */
public class MovieResult {
    private int status;
    private MsgInfo msg;

    public int getStatus() {
        return status;
    }

    public MsgInfo getMsg() {
        return msg;
    }

    public void setMsg(MsgInfo msg) {
        this.msg = msg;
    }

    /** One play address of a movie. */
    public static class MovieInfo {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /** The movie of a movie response. */
    public static class MsgInfo {
        private String id;
        private String qkid;
        private String title;
        private int index;
        private int video_type;
        /**
         * from and type have setters but no getters in this class.
         */
        private String from;
        private String type;
        /**
         * playfroms and activefrom are separate lists; nothing here keeps them the same length or
         * in the same order.
         */
        private List<String> playfroms;
        private List<Integer> activefrom;
        private MovieInfo HD;
        /**
         * lastDuration has both getter and setter, while index and video_type are read-only here.
         */
        private int lastDuration;

        public String getId() {
            return id;
        }

        public String getQkid() {
            return qkid;
        }

        public String getTitle() {
            return title;
        }

        public int getIndex() {
            return index;
        }

        public int getVideo_type() {
            return video_type;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getPlayfroms() {
            return playfroms;
        }

        public List<Integer> getActivefrom() {
            return activefrom;
        }

        public MovieInfo getHD() {
            return HD;
        }

        public void setHD(MovieInfo HD) {
            this.HD = HD;
        }

        public int getLastDuration() {
            return lastDuration;
        }

        public void setLastDuration(int lastDuration) {
            this.lastDuration = lastDuration;
        }
    }
}
