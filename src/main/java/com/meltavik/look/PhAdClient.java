package com.meltavik.look;

import android.content.Context;
import android.os.Build;

import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;

import io.reactivex.Observable;

/**
 * Ad client of the service host; signs the time and the service key as the config client does.
 */
public class PhAdClient extends BaseApi implements PhAdService {
    /** The app's id at the ad server. */
    static final int APP_ID = 1;

    private MainService service;

    public PhAdClient() {
        super("http://service.example:82/");
        service = retrofit.create(MainService.class);
    }

    @Override
    public Observable<PhAdResult> requestAds(String pid) {
        Context context = AppContext.getInstance();
        String time = String.valueOf(System.currentTimeMillis());
        return service.requestAds(pid, APP_ID, time, SignUtils.sign(time + SecretKeyUtils.getSecretKey()),
                "android", String.valueOf(Build.VERSION.SDK_INT), ApkInstaller.getVersionName(context));
    }
}
