/*
 * Client for the ranking endpoints. Both methods collect app version, resolution, model, a utz
 * value and the operator string from ApkInstaller and DensityUtil, sign a millisecond timestamp
 * with the secret key, call RankService for the raw body, and map it through a converter that
 * parses it into a result bean. Host and encryption flag are set up the same way as in MainApi.
 */
package com.meltavik.look;

import android.os.Build;

import com.meltavik.look.bean.RankCardResult;
import com.meltavik.look.bean.RankVideosResult;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.DensityUtil;
import com.meltavik.look.util.SecretKeyUtils;
import com.meltavik.look.util.SignUtils;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

public class RankApi extends BaseApi implements RankApiContract {

    private RankService service;

    public RankApi() {
        super("http://service.example:82/");
        setEncryptParams(true);
        service = retrofit.create(RankService.class);
    }


    @Override
    public Observable<RankCardResult> getRankCards(int cid) {
        long timestamp = System.currentTimeMillis();
        // Here the sign covers only the timestamp and key, while getRankVideos also folds in cid.
        String sign = SignUtils.sign(timestamp + SecretKeyUtils.getSecretKey());
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        String resolution = DensityUtil.getResolution(AppContext.getInstance());
        String model = DensityUtil.getModel();
        int utz = DensityUtil.getUtz(AppContext.getInstance());
        // The operator string is sent in the parameter named imei.
        String imei = DensityUtil.getOperator();
        Observable<ResponseBody> call =
                service.requestRankCards("Android", String.valueOf(Build.VERSION.SDK_INT),appVersion, timestamp, imei, sign, cid, resolution, model, utz);
        return call.map(new RankCardConverter(this));
    }

    @Override
    public Observable<RankVideosResult> getRankVideos(int cid, int page, int rows) {
        long timestamp = System.currentTimeMillis();
        // The leading "" forces string concatenation: timestamp 1500000000000 and cid 7 give
        // "15000000000007" and then the key, rather than the numeric sum 1500000000007.
        String sign = SignUtils.sign(""+ timestamp + cid + SecretKeyUtils.getSecretKey());
        String appVersion = ApkInstaller.getVersionName(AppContext.getInstance());
        String resolution = DensityUtil.getResolution(AppContext.getInstance());
        String model = DensityUtil.getModel();
        int utz = DensityUtil.getUtz(AppContext.getInstance());
        String imei = DensityUtil.getOperator();
        Observable<ResponseBody> call =
                service.requestRankVideos("Android", String.valueOf(Build.VERSION.SDK_INT), appVersion, timestamp,
                        sign, cid, 15, page, rows, resolution, model, utz, imei);
        return call.map(new RankVideosConverter(this));
    }

}
