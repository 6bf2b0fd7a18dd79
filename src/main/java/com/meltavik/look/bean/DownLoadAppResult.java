/*
 * Holds an app download answer (an int type, the htmlurl string and, in appall, the app's name,
 * icon, URL and content text), all read-only here, so appall is null when absent.
 */
package com.meltavik.look.bean;

/** Response of an app or game download request. */
public class DownLoadAppResult {
    private int type;
    private String htmlurl;
    private AppallResult appall;

    public int getType() {
        return type;
    }

    public String getHtmlurl() {
        return htmlurl;
    }

    public AppallResult getAppall() {
        return appall;
    }

    /** The app to install. */
    public static class AppallResult {
        private String appname;
        private String appicon;
        private String appurl;
        private String appcontent;

        public String getAppname() {
            return appname;
        }

        public String getAppicon() {
            return appicon;
        }

        public String getAppurl() {
            return appurl;
        }

        public String getAppcontent() {
            return appcontent;
        }
    }
}
