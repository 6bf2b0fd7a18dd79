/*
 * Fetches the remote config from the service host. It sends the platform, OS level, app version,
 * channel, package, version code and start flag, along with a sign made from the timestamp and the
 * secret key.
 */
package com.meltavik.look;

import android.content.Context;
import android.os.Build;

import com.meltavik.look.bean.ConfigResult;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;

import io.reactivex.Observable;

/**
 * Config client of the service host; signs the timestamp and the service key as MainApi does.
 */
public class ConfigClient extends BaseApi implements AppApi {

    private MainService service;

    public ConfigClient() {
        super("http://service.example:82/");
        service = retrofit.create(MainService.class);
    }

    @Override
    public Observable<ConfigResult> fetchConfig(int isStart) {
        Context context = AppContext.getInstance();
        // The time is read once and used both inside the signed text and as its own request field,
        // so the two always match.
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey());
        // The Retrofit service is built in the constructor, so this call only assembles arguments
        // and makes no request until someone subscribes.
        return service.getConfig("android", String.valueOf(Build.VERSION.SDK_INT),
                ApkInstaller.getVersionName(context), ApkInstaller.getChannel(context), timestamp,
                ApkInstaller.getPackageName(context), ApkInstaller.getVersionCode(context), isStart, sign);
    }
}
