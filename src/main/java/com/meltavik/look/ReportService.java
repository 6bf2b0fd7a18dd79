/*
 * Retrofit interface for visit and click reports and ad requests, all form-encoded POSTs whose
 * responses convert straight into beans. Their paths are relative, so they append to the creating
 * Retrofit's base URL. The fields match MainService's reportVisit, reportClick and requestAds,
 * which use root-relative paths instead.
 */
package com.meltavik.look;

import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportService {

    /**
     * All four ids are ints; op is a free-form string.
     */
    @FormUrlEncoded
    @POST("d.php")
    Observable<SampleResult> reportVisit(
            @Field("resourceid") int resourceid,
            @Field("planid") int planid,
            @Field("zoneid") int zoneid,
            @Field("appid") int appid,
            @Field("op") String op,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("appversion") String appversion
    );

    /**
     * Twelve positional fields; sw, sh and utz are ints, and imei, model, packagename and network
     * are strings.
     */
    @FormUrlEncoded
    @POST("cpc/click.php")
    Observable<SampleResult> reportClick(
            @Field("resourceid") int resourceid,
            @Field("gp") String gp,
            @Field("sw") int sw,
            @Field("sh") int sh,
            @Field("utz") int utz,
            @Field("imei") String imei,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("appversion") String appversion,
            @Field("model") String model,
            @Field("packagename") String packagename,
            @Field("network") String network
    );

    /**
     * time is passed as a String and sign is computed by the caller.
     */
    @FormUrlEncoded
    @POST("code/i.php")
    Observable<PhAdResult> requestAds(
            @Field("id") String id,
            @Field("appid") int appid,
            @Field("time") String time,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("appversion") String appversion
    );

}
