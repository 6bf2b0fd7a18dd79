/*
 * Fetches subject lists, cards and details from the content server over a Retrofit SubjectService,
 * with parameter encryption switched on in the constructor. Each method gathers the same request
 * fields at call time: SDK level, version code, timestamp, signature, device id, vendor, channel
 * code and package info. It then calls the service for a raw ResponseBody and maps it through its
 * own converter into SjList, SjCard or SjDetail. Nothing is cached between calls, so each request
 * reads the device values afresh.
 */
package com.meltavik.look;

import android.content.Context;
import android.os.Build;

import com.meltavik.look.bean.subject.SjCard;
import com.meltavik.look.bean.subject.SjDetail;
import com.meltavik.look.bean.subject.SjList;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class SubjectClient extends BaseApi implements SubjectApi {
    private SubjectService api;

    public SubjectClient() {
        super("http://content-server.example:82/");
        setEncryptParams(true);
        this.api = retrofit.create(SubjectService.class);
    }

    @Override
    public Observable<SjList> getSubjectList(Context context, int page, int size, int subCate) {
        String system = String.valueOf(Build.VERSION.SDK_INT);
        // The app field carries the version code here, whereas VideoClient's movie calls send the
        // version name.
        String app = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        // The signature covers only the timestamp followed by the secret key: for time 1000,
        // SignUtils signs "1000" plus the key text, so page, size and subCate are not part of it.
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(SecretKeyUtils.getKey()).toString());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        String packageInfo = DensityUtil.getPackageInfo();
        // The fifth argument is a constant 0 in the slot after the timestamp; page, size and
        // subCate follow the signature.
        Observable<ResponseBody> sjListObservable = this.api.getSubjectList("Android", system, app, timestamp, 0, sign, page, size, subCate, deviceId, vendor, channelcode, packageInfo);
        return sjListObservable.map(new SubjectListConverter(this));
    }

    @Override
    public Observable<SjCard> getSubjectCard(Context context) {
        String system = String.valueOf(Build.VERSION.SDK_INT);
        String app = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(SecretKeyUtils.getKey()).toString());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        String packageInfo = DensityUtil.getPackageInfo();
        // The card request has no paging or id fields; it carries only the shared device and
        // signature values.
        Observable<ResponseBody> sjCardObservable = this.api.getSubjectCard("Android", system, app, timestamp, 0, sign, deviceId, vendor, channelcode, packageInfo);
        return sjCardObservable.map(new SubjectCardConverter(this));
    }

    @Override
    public Observable<SjDetail> getSubjectDetail(Context context, int id) {
        String system = String.valueOf(Build.VERSION.SDK_INT);
        String app = String.valueOf(ApkInstaller.getVersionCode(context));
        long timestamp = System.currentTimeMillis();
        String sign = SignUtils.sign(new StringBuilder(String.valueOf(timestamp)).append(SecretKeyUtils.getKey()).toString());
        String deviceId = DensityUtil.getDeviceId(AppContext.getInstance());
        String vendor = DensityUtil.getVendor();
        int channelcode = DensityUtil.getChannelCode(AppContext.getInstance());
        String packageInfo = DensityUtil.getPackageInfo();
        // The id goes right after the signature and, as in the list call, is not covered by it.
        Observable<ResponseBody> sjDetailObservable = this.api.getSubjectDetail("Android", system, app, timestamp, 0, sign, id, deviceId, vendor, channelcode, packageInfo);
        return sjDetailObservable.map(new SubjectDetailConverter(this));
    }
}
