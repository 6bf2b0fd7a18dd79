/*
 * Sends usage statistics as fire-and-forget reports. Each public method builds one call on the
 * shared SampleCountApi or PlayCountApi client and hands it to send, together with an observer
 * that gets this tracker. One instance is held for the whole app.
 */
package com.meltavik.look;

import android.app.Activity;

import com.meltavik.look.bean.SampleResult;
import com.meltavik.look.util.ApkInstaller;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Usage statistics: launches, screens, tabs, downloads and plays, sent to the stats server.
 */
public class AppTracker {
    private static final AppTracker INSTANCE = new AppTracker();

    public static AppTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Subscribing is what starts the request, and subscribeOn keeps the network call off the
     * caller's thread.
     */
    static void send(Observable<SampleResult> report, Observer<SampleResult> observer) {
        report.subscribeOn(IoScheduler.io()).subscribe(observer);
    }

    private static SampleCountApi sample() {
        return ApiFactory.create(SampleCountApi.class);
    }

    private static PlayCountApi play() {
        return ApiFactory.create(PlayCountApi.class);
    }

    public void onAppLaunch() {
        // The same launch-time string is both sent as the report data and given to
        // StartDataObserver.
        String data = String.valueOf(System.currentTimeMillis());
        send(sample().reportAction("launch", data), new StartDataObserver(this, data));
    }

    /** Reports the version used before this one, then stores the current one. */
    public void onVersionUpdate(String lastVersionName) {
        send(sample().reportSource(lastVersionName), new StatErrorObserver(this));
        // The current version is stored at once, not after the report succeeds.
        AppContext.putString("sp_ket_last_app_version", ApkInstaller.getVersionName(AppContext.getInstance()));
    }

    public void onActivityCreate(Activity activity) {
        send(sample().reportView(activity.getClass().getSimpleName()), new StatErrorObserver(this));
    }

    public void onActivityPause(Activity activity) {
        send(sample().reportAction("pause", activity.getClass().getSimpleName()), new StatErrorObserver(this));
    }

    public void trackPage(int page) {
        send(sample().reportStat(page), new StatErrorObserver(this));
    }

    public void trackTab(int tab) {
        send(sample().reportAction("tab", String.valueOf(tab)), new StatErrorObserver(this));
    }

    public void track(int event) {
        send(play().reportEvent(event), new PlayStatErrorObserver(this));
    }

    /** A download's result (1 = done) and kind (1 = M3U8, 2 = plain file). */
    public void track(String url, int result, int kind) {
        // The result is sent as text, and the last argument is always 0.
        send(sample().reportPlayback(kind, url, String.valueOf(result), 0), new StatErrorObserver(this));
    }

    public void reportPlay(int pageId, int action, String id, String qkid, String title, int index,
                           String playFrom, String videoType) {
        // The order differs from this method's parameters: action comes before pageId, and qkid
        // before id, to follow reportPlayStats.
        send(play().reportPlayStats(action, pageId, title, String.valueOf(index), qkid, id, videoType, playFrom, 0, 0),
                new PlayStatErrorObserver(this));
    }
}
