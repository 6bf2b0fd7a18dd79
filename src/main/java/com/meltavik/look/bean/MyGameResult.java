/*
 * Holds a game list response (a code, a message and applist, whose ApplistBean entries each give
 * one game's appid, appname, appicon, apptitle, s_typename and downnum), all read-only, so applist
 * is null, not empty, when never filled.
 */
package com.meltavik.look.bean;

import java.util.List;

/** Response of the "my games" request. */
public class MyGameResult {
    private int code;
    private String msg;
    private List<ApplistBean> applist;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ApplistBean> getApplist() {
        return applist;
    }

    /** One game of the list. */
    public static class ApplistBean {
        private int appid;
        private String appname;
        private String appicon;
        private String apptitle;
        private String s_typename;
        private int downnum;

        public int getAppid() {
            return appid;
        }

        public String getAppname() {
            return appname;
        }

        public String getAppicon() {
            return appicon;
        }

        public String getApptitle() {
            return apptitle;
        }

        public String getS_typename() {
            return s_typename;
        }

        public int getDownnum() {
            return downnum;
        }
    }
}
