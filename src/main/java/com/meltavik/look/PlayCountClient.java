/*
 * Builds play statistics reports and sends them through a Retrofit PlayCountService, handing each
 * call's Observable<SampleResult> back unsubscribed for the caller to run. The constructor reads
 * channel, version name, device id and package info once and keeps them in fields. Each report
 * then adds the current milliseconds and an MD5 of deviceId + "A" + appVersion + "A" + time.
 * Several public methods share one service call and differ only in a fixed type number:
 * reportDownload and reportPlayEnd both use reportPlayResult, with types 2 and 1, and
 * reportPlayStart and reportEvent both use reportPlayEvent, with types 2 and 1.
 */
package com.meltavik.look;

import com.qq.e.comm.util.Md5Util;
import com.meltavik.look.bean.SampleResult;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.DensityUtil;

import io.reactivex.Observable;

public class PlayCountClient extends BaseApi implements PlayCountApi {
    PlayCountService api;
    String appVersion;
    String channel;
    String deviceId;
    String packageInfo;
    String platform;

    public PlayCountClient() {
        super("http://stats-server.example:82/");
        // The service proxy comes from the inherited retrofit field, so it is built here in the
        // constructor and not at field declaration.
        this.api = retrofit.create(PlayCountService.class);
        this.channel = ApkInstaller.getChannel(AppContext.getInstance());
        // String.valueOf keeps appVersion non-null: a null version name becomes the text "null",
        // which is then sent and signed as it stands.
        this.appVersion = String.valueOf(ApkInstaller.getVersionName(AppContext.getInstance()));
        this.platform = "1";
        this.deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        this.packageInfo = DensityUtil.getPackageInfo();
    }

    @Override
    public Observable<SampleResult> reportSpeed(int speed, int mobileQuality, float volume) {
        long time = System.currentTimeMillis();
        // Signature example: deviceId "d1", appVersion "2.0" and time 1000 give the MD5 of
        // "d1A2.0A1000". The same time local feeds both the timestamp field and the signed text,
        // so the two always agree.
        return this.api.reportSpeed(this.channel, this.appVersion, this.platform, this.deviceId, time, speed, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(time)).toString()), mobileQuality, volume, this.packageInfo);
    }

    @Override
    public Observable<SampleResult> reportSeek(String epsisode, String multi, int action, int offReason, String oldOffset, String newOffset, String offlen, int id) {
        long currentTimeMillis = System.currentTimeMillis();
        return this.api.reportSeek(this.channel, this.appVersion, this.platform, this.deviceId, currentTimeMillis, action, offReason, epsisode, multi, oldOffset, newOffset, offlen, id, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(currentTimeMillis)).toString()), this.packageInfo);
    }

    @Override
    public Observable<SampleResult> reportDownload(String uuid, String url, String system, String networkStatus, int fail) {
        long timeMillis = System.currentTimeMillis();
        // Type 2 marks a download result on the shared reportPlayResult call, and here network
        // status, system and url are filled in.
        return this.api.reportPlayResult(this.channel, this.appVersion, this.platform, this.deviceId, timeMillis, uuid, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(timeMillis)).toString()), 2, fail, networkStatus, system, url, this.packageInfo);
    }

    @Override
    public Observable<SampleResult> reportPlayDetail(int isfree, String filmName, String styles, String seriesTitle, String cid, String plotTitle, String errorCode, int tryTime, int state) {
        long currentTimeMillis = System.currentTimeMillis();
        // The argument after the time is the constant 0L. State goes before the signature and
        // tryTime after it, so the order must follow PlayCountService, not this method's own
        // parameter order.
        return this.api.reportPlayDetail(this.channel, this.appVersion, this.platform, this.deviceId, currentTimeMillis, 0L, isfree, filmName, styles, seriesTitle, cid, plotTitle, errorCode, state, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(currentTimeMillis)).toString()), tryTime, this.packageInfo);
    }

    @Override
    public Observable<SampleResult> reportPlayStats(int tryTime, int resId, String filmName, String seriesTitle, String plotTitle, String cid, String styles, String remoteUrl, int err, int playCode) {
        long currentTimeMillis = System.currentTimeMillis();
        // Arguments are reordered against the parameter list: playCode is placed before the
        // signature and err after it.
        return this.api.reportPlayStats(this.channel, this.appVersion, this.platform, this.deviceId, currentTimeMillis, tryTime, resId, filmName, seriesTitle, plotTitle, cid, styles, remoteUrl, playCode, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(currentTimeMillis)).toString()), err, this.packageInfo);
    }

    @Override
    public Observable<SampleResult> reportPlayEnd(String film, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Type 1 sends null network, system and url. The value fills the slot that carries fail in
        // reportDownload.
        return this.api.reportPlayResult(this.channel, this.appVersion, this.platform, this.deviceId, currentTimeMillis, film, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(currentTimeMillis)).toString()), 1, value, null, null, null, this.packageInfo);
    }

    @Override
    public Observable<SampleResult> reportPlayStart(String filmName, int type, int progress) {
        long currentTimeMillis = System.currentTimeMillis();
        // Type 2 on reportPlayEvent marks a play start: progress fills the value slot, and
        // filmName and type follow the signature.
        return this.api.reportPlayEvent(this.channel, this.appVersion, this.platform, this.deviceId, currentTimeMillis, 2, progress, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(currentTimeMillis)).toString()), filmName, type, this.packageInfo);
    }

    @Override
    public Observable<SampleResult> reportEvent(int event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Type 1 sends the event code as the value, with a null film name and type 0. Package info
        // is read fresh from DensityUtil here instead of from the cached field.
        return this.api.reportPlayEvent(this.channel, this.appVersion, this.platform, this.deviceId, currentTimeMillis, 1, event, Md5Util.encode(new StringBuilder(String.valueOf(this.deviceId)).append("A").append(this.appVersion).append("A").append(String.valueOf(currentTimeMillis)).toString()), null, 0, DensityUtil.getPackageInfo());
    }
}
