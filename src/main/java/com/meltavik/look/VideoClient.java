/*
 * Fetches movie, play-url, description, board and download data from the content server through a
 * Retrofit VideoService, and sends sample reports in the background. The movie, play-url,
 * description and paged calls sign the current milliseconds, the source id and the secret key, and
 * gather device values at call time. They then call the service for a raw ResponseBody and map it
 * through a converter into the result type. reportSample instead subscribes on the IO scheduler
 * with SampleSubscriber, and getDownload sends neither a timestamp nor a signature.
 * getChannelMovie and getSupeDownMovie only forward to getMovieByPage and getDownload.
 */
package com.meltavik.look;

import android.content.Context;
import android.os.Build;

import com.meltavik.look.bean.DownResult;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.SampleResult;
import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.bean.VideoDesResult;
import com.meltavik.look.bean.subject.SjList;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class VideoClient extends BaseApi implements VideoApi {
    private VideoService api;

    public VideoClient() {
        super("http://content-server.example:82/");
        setEncryptParams(true);
        this.api = retrofit.create(VideoService.class);
    }

    @Override
    public Observable<MovieResult> getMovie(String sourceId, String type) {
        long timestamp = System.currentTimeMillis();
        // The signed text is time, then source id, then key: time 1000 and sourceId "42" give
        // SignUtils.sign of "100042" followed by the key. The same timestamp local goes into both
        // the sign and the request.
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(sourceId).append(SecretKeyUtils.getKey()).toString());
        String platform = "Android";
        // This call sends the version name, where SubjectClient and getSubjectList send the
        // version code.
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        // Both values are read at call time and sent only with getMovie, between type and package
        // info.
        String ljson = TestFileDownloader.resultsJson();
        String lc = ChannelStallTracker.takeStalledChannels();
        String packageInfo = DensityUtil.getPackageInfo();
        Observable<ResponseBody> movieResultObservable = this.api.getMovie(platform, String.valueOf(Build.VERSION.SDK_INT), version, timestamp, sourceId, channelcode, deviceId, vendor, type, ljson, lc, packageInfo, sign);
        return movieResultObservable.map(new MovieConverter(this));
    }

    @Override
    public Observable<VPlayResult> getVPlay(String sourceId) {
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(sourceId).append(SecretKeyUtils.getKey()).toString());
        String platform = "Android";
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        String packageInfo = DensityUtil.getPackageInfo();
        // The argument order differs from getMovie: package info and signature come before device
        // id, vendor and channel code, following VideoService's getVPlay.
        Observable<ResponseBody> vPlayResultObservable = this.api.getVPlay(platform, String.valueOf(Build.VERSION.SDK_INT), version, timestamp, sourceId, packageInfo, sign, deviceId, vendor, channelcode);
        return vPlayResultObservable.map(new PlayUrlConverter(this));
    }

    @Override
    public Observable<VideoDesResult> getVideoDes(String sourceId, String type) {
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(sourceId).append(SecretKeyUtils.getKey()).toString());
        String platform = "Android";
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        String packageInfo = DensityUtil.getPackageInfo();
        // Type follows sourceId here, then the same tail order as getVPlay.
        Observable<ResponseBody> videoDesResultObservable = this.api.getVideoDes(platform, String.valueOf(Build.VERSION.SDK_INT), version, timestamp, sourceId, type, packageInfo, sign, deviceId, vendor, channelcode);
        return videoDesResultObservable.map(new VideoDesConverter(this));
    }

    // The report is sent in the background; no observable is handed back to the caller.
    @Override
    public Observable<SampleResult> reportSample(String id, String action, long offset, String sourceId) {
        long timemillis = System.currentTimeMillis();
        // This signature covers the sample id, not sourceId; sourceId is sent unsigned near the
        // end of the request.
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timemillis)).append(id).append(SecretKeyUtils.getKey()).toString());
        String platform = "Android";
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        // Any state that isWifi does not report as Wi-Fi is sent as "4G".
        String networkState = NetworkUtil.isWifi(AppContext.getInstance()) ? "WIFI" : "4G";
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        String packageInfo = DensityUtil.getPackageInfo();
        // The request is built, mapped through SampleConverter and subscribed on the IO scheduler
        // right here, so each call starts a report. The 0 after the action is a constant.
        this.api.reportSample(platform, String.valueOf(Build.VERSION.SDK_INT), version, timemillis, id, action, 0, sign, networkState, Build.MODEL, offset, sourceId, deviceId, vendor, channelcode, packageInfo).map(new SampleConverter(this)).subscribeOn(IoScheduler.io()).subscribe(new SampleSubscriber(this));
        return null;
    }

    @Override
    public Observable<SjList> getSubjectList(Context context, String boardName, String type, String sourceId, int page, int pagesize) {
        String system = String.valueOf(Build.VERSION.SDK_INT);
        String app = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        // Only time and key are signed; boardName, type and sourceId are sent unsigned.
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(SecretKeyUtils.getKey()).toString());
        String packageInfo = DensityUtil.getPackageInfo();
        Observable<ResponseBody> sjListObservable = this.api.getSubjectList("Android", system, app, timestamp, 0, sign, boardName, type, sourceId, page, pagesize, packageInfo);
        // BoardListConverter, not SubjectListConverter, turns this response into an SjList.
        return sjListObservable.map(new BoardListConverter(this));
    }

    @Override
    public Observable<DownResult> getDownload(String boardName, String type) {
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        // No platform, SDK level, timestamp, signature or package info is sent; the six values go
        // straight to VideoService.getDownload.
        return this.api.getDownload(boardName, type, version, deviceId, vendor, channelcode).map(new DownConverter(this));
    }

    @Override
    public Observable<MovieResult> getMovieByPage(String sourceId, String type, int page) {
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(sourceId).append(SecretKeyUtils.getKey()).toString());
        String platform = "Android";
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        String packageInfo = DensityUtil.getPackageInfo();
        // Page is sent after vendor and before package info, and MoviePageConverter, not
        // MovieConverter, parses the result.
        Observable<ResponseBody> movieResultObservable = this.api.getMovieByPage(platform, String.valueOf(Build.VERSION.SDK_INT), version, timestamp, sourceId, type, channelcode, deviceId, vendor, page, packageInfo, sign);
        return movieResultObservable.map(new MoviePageConverter(this));
    }

    // Another play channel of the same episode, over the paged movie call.
    @Override
    public Observable<MovieResult> getChannelMovie(String videoId, String index, int channelId) {
        // channelId is used as the page number and index as the type.
        return getMovieByPage(videoId, index, channelId);
    }

    // The backup ("SupeDown") source of an episode, over the download call.
    @Override
    public Observable<DownResult> getSupeDownMovie(String videoId, String index) {
        // videoId becomes the board name and index the type of the download request.
        return getDownload(videoId, index);
    }
}
