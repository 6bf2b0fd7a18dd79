package com.meltavik.look;

import android.os.Build;

import com.meltavik.look.util.ApkInstaller;

/**
 * Reports that an ad of the own ad server was shown: its resource, plan, zone and source.
 */
public class AdReporter extends BaseApi {
    private ReportService service;

    public AdReporter() {
        super("http://ad-server.example:82/");
        service = retrofit.create(ReportService.class);
    }

    public void report(int resourceId, int planId, int zoneId, int from) {
        AppTracker.send(service.reportVisit(resourceId, planId, zoneId, PhAdClient.APP_ID, String.valueOf(from),
                "android", String.valueOf(Build.VERSION.SDK_INT), ApkInstaller.getVersionName(AppContext.getInstance())),
                new StatErrorObserver(AppTracker.getInstance()));
    }
}
