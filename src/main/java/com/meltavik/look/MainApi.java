/*
 * Client for the tab, card, channel and recommendation endpoints. Each fetch method collects
 * device fields (SDK level, app version, operator), signs a fresh timestamp with the secret key,
 * calls a CardService method that returns the raw body, and maps that body through a converter
 * that parses it into a bean. The methods share no state beyond the retrofit and httpClient
 * members from BaseApi, so each request is built independently. lookUpCity instead enqueues a
 * plain OkHttp call and leaves its result to IpLookupCallback.
 */
package com.meltavik.look;

import android.content.Context;
import android.os.Build;

import com.meltavik.look.bean.CardBean;
import com.meltavik.look.bean.LikeResult;
import com.meltavik.look.bean.TabBean;
import com.meltavik.look.bean.channel.CResult;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * 主API
 */
public class MainApi extends BaseApi implements CardApi{

    private CardService service;

    public MainApi() {
        super("http://service.example:82/");
        setEncryptParams(true);
        // Uses the retrofit instance built by the super constructor, so it can only run after that
        // call.
        service = retrofit.create(CardService.class);
    }

    @Override
    public Observable<TabBean> fetchTabs(Context context){
        // On an API 28 device this is "28".
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        // The sign input is the millisecond timestamp followed by the key text, e.g.
        // "1500000000000" plus the key; the same timestamp value goes into the request, so both
        // come from one read of the clock.
        String sign = SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey());
        String operator = DensityUtil.getOperator();
        Observable<ResponseBody> call=
                service.getHead("Android", sdkVersion, appVersion, timestamp, 0, operator,sign);
        return call.map(new TabConverter(this));
    }

    @Override
    public Observable<CardBean> fetchCards(Context context, int category, long lastTs) {
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey());
        String operator = DensityUtil.getOperator();
        // category is sent as cid, and last_ts is passed as the literal 0.
        Observable<ResponseBody> call = service.getCard("android", sdkVersion, appVersion, timestamp, category, 0, operator, sign);
        return call.map(new CardConverter(this));
    }

    @Override
    public Observable<CardBean> fetchCard(Context context, String route) {
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey());
        String operator = DensityUtil.getOperator();
        Observable<ResponseBody> call = service.getColumn("android", sdkVersion, appVersion, timestamp, 0, operator, sign, route);
        // Uses ColumnCardConverter rather than CardConverter, though both produce a CardBean.
        return call.map(new ColumnCardConverter(this));
    }

    @Override
    public Observable<CResult> fetchChannels(Context context) {
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey());
        String operator = DensityUtil.getOperator();
        Observable<ResponseBody> call = service.getApplanmu("android", sdkVersion, appVersion, timestamp, 0, operator, sign);
        return call.map(new CResultConverter(this));
    }

    @Override
    public Observable<CResult> fetchChannelSummary(Context context) {
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String appVersion = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey());
        String operator = DensityUtil.getOperator();
        Observable<ResponseBody> call = service.getSubtvip("android", sdkVersion, appVersion, timestamp, 0, operator, sign);
        // ChannelSummaryConverter yields a CResult, the same type fetchChannels returns from a
        // different endpoint.
        return call.map(new ChannelSummaryConverter(this));
    }

    // Looks up the location for the current IP; the callback stores the result
    @Override
    public void lookUpCity(Context context) {
        // Wrapping the build and enqueue means an error in creating the request is logged rather
        // than thrown; network errors arrive later in IpLookupCallback.onFailure.
        try {
            Request request = new Request.Builder()
                    .url("http://int.dpool.sina.com.cn/iplookup/iplookup.php?format=js")
                    .build();

            Call call = httpClient.newCall(request);
            // enqueue returns at once and runs the call on OkHttp's dispatcher threads; the
            // callback writes the result to preferences.
            call.enqueue(new IpLookupCallback(this));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public Observable<LikeResult> fetchLike(boolean isGuessLikeViewOpen) {
        long timestamp = System.currentTimeMillis();
        // This endpoint signs a seconds timestamp: 1500000000123 ms becomes "1500000000".
        long seconds = timestamp / 1000L;
        String timestampSec = String.valueOf(seconds);

        // Reads the version name from the application instance, while the other fetch methods send
        // the version code from their Context.
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        String sign = SignUtils.sign(timestampSec + SecretKeyUtils.getSecretKey());
        String operator = DensityUtil.getOperator();

        Observable<ResponseBody> call = service.getRandomTopicVod(timestampSec, sign,
                "Android", String.valueOf(Build.VERSION.SDK_INT), appVersion, operator);

        return call.map(new LikeResultConverter(this));
    }

}
