/*
 * Retrofit routes for general usage stats. Each method posts a form-encoded body to the sample
 * path, with the report chosen by the act query parameter. Every route carries channel,
 * app_version, platform, device_id, time and sign. Unlike PlayCountService, none sends a package
 * field.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SampleCountService {

    /**
     * kind is an int apart from the String action and value, so it is the one field here a caller
     * cannot swap with them without a compile error.
     */
    @FormUrlEncoded
    @POST("sample?act=action")
    Observable<SampleResult> reportAction(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("kind") int kind,
            @Field("sign") String sign,
            @Field("action") String action,
            @Field("value") String value
    );

    @FormUrlEncoded
    @POST("sample?act=view")
    Observable<SampleResult> reportView(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("url") String url,
            @Field("sign") String sign
    );

    /**
     * progress is sent as the decimal text of the int.
     */
    @FormUrlEncoded
    @POST("sample?act=progress")
    Observable<SampleResult> reportProgress(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("progress") int progress,
            @Field("sign") String sign
    );

    /**
     * type and tag are ints while source and index are Strings, so index goes out as whatever text
     * the caller passes.
     */
    @FormUrlEncoded
    @POST("sample?act=playback")
    Observable<SampleResult> reportPlayback(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("type") int type,
            @Field("source") String source,
            @Field("index") String index,
            @Field("tag") int tag,
            @Field("sign") String sign
    );

    /**
     * channel is directly followed by action here, both Strings, so the two swapped in a call
     * would still compile.
     */
    @FormUrlEncoded
    @POST("sample?act=source")
    Observable<SampleResult> reportSource(
            @Field("channel") String channel,
            @Field("action") String action,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("sign") String sign
    );

    /**
     * stat_type is the single report-specific field.
     */
    @FormUrlEncoded
    @POST("sample?act=stat")
    Observable<SampleResult> reportStat(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("stat_type") int stat_type,
            @Field("sign") String sign
    );

    /**
     * offset is a long and installed a String, so the installed value reaches the server as the
     * exact text given.
     */
    @FormUrlEncoded
    @POST("sample?act=detail")
    Observable<SampleResult> reportDetail(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("episode") String episode,
            @Field("operate") String operate,
            @Field("plan") String plan,
            @Field("source") String source,
            @Field("offset") long offset,
            @Field("installed") String installed,
            @Field("sign") String sign
    );

}
