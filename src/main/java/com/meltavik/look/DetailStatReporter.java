package com.meltavik.look;

import android.os.Build;

import com.meltavik.look.util.NetworkUtil;

/**
 * Detail statistics: load times, download starts and results, and play details.
 */
public class DetailStatReporter {
    private static final DetailStatReporter INSTANCE = new DetailStatReporter();

    public static DetailStatReporter getInstance() {
        return INSTANCE;
    }

    /** A load time in seconds; type 1 = home feed, 2 = video details, 4 = search. */
    public void report(int type, float seconds) {
        AppTracker.send(ApiFactory.create(SampleCountApi.class).reportAction("load" + type, String.valueOf(seconds)),
                new StatErrorObserver(AppTracker.getInstance()));
    }

    /** A download event (3 = started) of a kind (1 = M3U8, 2 = plain file). */
    public void report(String url, int event, int kind) {
        download(url, event, kind, 0);
    }

    /** A download's result (1 = done) of a kind (1 = M3U8, 2 = plain file). */
    public void reportResult(String url, int result, int kind) {
        download(url, result, kind, result == 1 ? 0 : 1);
    }

    private void download(String url, int code, int kind, int fail) {
        String network = NetworkUtil.isWifi(AppContext.getInstance()) ? "wifi" : "mobile";
        AppTracker.send(ApiFactory.create(PlayCountApi.class).reportDownload(kind + "-" + code, url,
                "android " + Build.VERSION.RELEASE, network, fail), new PlayStatErrorObserver(AppTracker.getInstance()));
    }

    public void reportDetail(int pageId, int action, String id, String qkid, String title, int index,
                             String playFrom, String videoType, int isFree) {
        AppTracker.send(ApiFactory.create(PlayCountApi.class).reportPlayDetail(isFree, title, videoType,
                String.valueOf(index), id, qkid, playFrom, action, pageId), new PlayStatErrorObserver(AppTracker.getInstance()));
    }
}
