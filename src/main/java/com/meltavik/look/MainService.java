/*
 * Retrofit interface whose responses convert straight into beans, so the creating Retrofit needs a
 * converter that can build them. It mixes a GET with query fields, form-encoded POSTs and a
 * parameterless GET. The ads and report calls use root-relative paths, which resolve from the host
 * and drop any path in the base URL, while the api/ paths append to the base URL.
 */
package com.meltavik.look;

import com.meltavik.look.bean.BaiduCard;
import com.meltavik.look.bean.ConfigResult;
import com.meltavik.look.bean.PhAdResult;
import com.meltavik.look.bean.SampleResult;
import com.meltavik.look.bean.TaoBaoActivityResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainService {

    /**
     * is_start and app_version_code are ints while app_version is a string; sign arrives from the
     * caller rather than being built here.
     */
    @GET("api/config")
    Observable<ConfigResult> getConfig(
            @Query("os") String os,
            @Query("os_version") String os_version,
            @Query("app_version") String app_version,
            @Query("app_channel") String app_channel,
            @Query("timestamp") long timestamp,
            @Query("app_package") String app_package,
            @Query("app_version_code") int app_version_code,
            @Query("is_start") int is_start,
            @Query("sign") String sign
    );
    /**
     * time is a String and appid an int; the version field is named appversion, without the
     * underscore used in getConfig.
     */
    @FormUrlEncoded
    @POST("/ads")
    Observable<PhAdResult> requestAds(
            @Field("id") String id,
            @Field("appid") int appid,
            @Field("time") String time,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("appversion") String appversion
    );
    /**
     * Takes no parameters, so nothing is signed or timestamped.
     */
    @GET("api/config/getUrl")
    Observable<TaoBaoActivityResult> getConfigUrl();

    /**
     * Same fields as ReportService.reportVisit, but under a root-relative path, so the host it
     * reaches depends on the base URL.
     */
    @FormUrlEncoded
    @POST("/report/visit")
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
     * Twelve positional fields; sw, sh and utz are ints and the rest strings, mirroring
     * ReportService.reportClick.
     */
    @FormUrlEncoded
    @POST("/report/click")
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
     * Posts only os, versions, a long timestamp and sign, with no operator field.
     */
    @FormUrlEncoded
    @POST("api/bd")
    Observable<BaiduCard> getBaiduCard(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign
    );

}
