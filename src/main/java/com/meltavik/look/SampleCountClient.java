/*
 * Builds user-action and playback statistics reports and sends them through a Retrofit
 * SampleCountService, handing each call's Observable<SampleResult> back without subscribing.
 * Channel, version name, platform "1" and device id are read once in the constructor. Each report
 * stamps the current milliseconds and signs with an MD5 of deviceId + "A" + second part + "A" +
 * time. The second part is the app version everywhere except reportSource, which uses the action.
 * Unlike PlayCountClient, these requests carry no package info.
 */
package com.meltavik.look;

import com.qq.e.comm.util.Md5Util;
import com.meltavik.look.bean.SampleResult;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.DensityUtil;

import io.reactivex.Observable;

public class SampleCountClient extends BaseApi implements SampleCountApi {
    SampleCountService api;
    String appVersion;
    String channel;
    String deviceId;
    String platform;

    public SampleCountClient() {
        super("http://stats-server.example:82/");
        this.api = retrofit.create(SampleCountService.class);
        this.channel = ApkInstaller.getChannel(AppContext.getInstance());
        // String.valueOf turns a null version name into the text "null", so appVersion is never
        // null when it is signed and sent.
        this.appVersion = String.valueOf(ApkInstaller.getVersionName(AppContext.getInstance()));
        this.platform = "1";
        this.deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
    }

    @Override
    public Observable<SampleResult> reportAction(String action, String value) {
        long time = System.currentTimeMillis();
        // The 0 after the time is a constant on every action report. Appending the long time
        // directly gives the same digits as String.valueOf, for example 1000 becomes "1000".
        return this.api.reportAction(this.channel, this.appVersion, this.platform, this.deviceId, time, 0, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(time).toString()), action, value);
    }

    @Override
    public Observable<SampleResult> reportView(String url) {
        long time = System.currentTimeMillis();
        // The viewed url is sent between the timestamp and the signature. The signed text holds
        // only device id, version and time, not the url.
        return this.api.reportView(this.channel, this.appVersion, this.platform, this.deviceId, time, url, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(time).toString()));
    }

    @Override
    public Observable<SampleResult> reportProgress(int progress) {
        long time = System.currentTimeMillis();
        return this.api.reportProgress(this.channel, this.appVersion, this.platform, this.deviceId, time, progress, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(time).toString()));
    }

    @Override
    public Observable<SampleResult> reportPlayback(int type, String source, String index, int tag) {
        long time = System.currentTimeMillis();
        return this.api.reportPlayback(this.channel, this.appVersion, this.platform, this.deviceId, time, type, source, index, tag, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(time).toString()));
    }

    // The action takes the place of the app version in the signature and in the request.
    @Override
    public Observable<SampleResult> reportSource(String action) {
        long time = System.currentTimeMillis();
        // Example: deviceId "d1", action "play" and time 1000 sign "d1AplayA1000". The cached
        // appVersion is still sent as the argument after the action.
        return this.api.reportSource(this.channel, action, this.appVersion, this.platform, this.deviceId, time, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(action).append("A").append(time).toString()));
    }

    @Override
    public Observable<SampleResult> reportStat(int statType) {
        long time = System.currentTimeMillis();
        return this.api.reportStat(this.channel, this.appVersion, this.platform, this.deviceId, time, statType, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(time).toString()));
    }

    @Override
    public Observable<SampleResult> reportDetail(String mEpisode, String mOperate, String mPlan, String mSource, long mOffset, String installed) {
        long time = System.currentTimeMillis();
        // mOffset goes out as a long and installed as text, in the order SampleCountService
        // declares.
        return this.api.reportDetail(this.channel, this.appVersion, this.platform, this.deviceId, time, mEpisode, mOperate, mPlan, mSource, mOffset, installed, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(time).toString()));
    }
}
