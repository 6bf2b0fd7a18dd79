/*
 * Retrofit routes for playback statistics. Each method posts a form-encoded body to the play path,
 * and the act query parameter in the relative URL picks the report. Every route carries channel,
 * app_version, platform, device_id, time, sign and package. Retrofit builds the implementation
 * from these annotations.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PlayCountService {

    @FormUrlEncoded
    @POST("play?act=speed")
    Observable<SampleResult> reportSpeed(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("speed") int speed,
            @Field("sign") String sign,
            @Field("mobile_quality") int mobile_quality,
            @Field("volume") float volume,
            @Field("package") String packageInfo
    );

    /**
     * episode, multi, old_offset, new_offset and offlen are five Strings in a row, so a call that
     * passes them in the wrong order still compiles and sends values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("play?act=seek")
    Observable<SampleResult> reportSeek(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("action") int action,
            @Field("off_reason") int off_reason,
            @Field("episode") String episode,
            @Field("multi") String multi,
            @Field("old_offset") String old_offset,
            @Field("new_offset") String new_offset,
            @Field("offlen") String offlen,
            @Field("id") int id,
            @Field("sign") String sign,
            @Field("package") String packageInfo
    );

    /**
     * A null String such as url is left out of the body by Retrofit rather than sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("play?act=result")
    Observable<SampleResult> reportPlayResult(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("name") String name,
            @Field("sign") String sign,
            @Field("kind") int kind,
            @Field("value") int value,
            @Field("network") String network,
            @Field("system") String system,
            @Field("url") String url,
            @Field("package") String packageInfo
    );

    /**
     * time and last_ts are adjacent longs, another pair a misordered call would swap without a
     * compile error; try_time follows sign here.
     */
    @FormUrlEncoded
    @POST("play?act=detail")
    Observable<SampleResult> reportPlayDetail(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("last_ts") long last_ts,
            @Field("isfree") int isfree,
            @Field("film_name") String film_name,
            @Field("styles") String styles,
            @Field("series_title") String series_title,
            @Field("cid") String cid,
            @Field("plot_title") String plot_title,
            @Field("error_code") String error_code,
            @Field("state") int state,
            @Field("sign") String sign,
            @Field("try_time") int try_time,
            @Field("package") String packageInfo
    );

    /**
     * err sits after sign and play_code before it, the reverse of their order in
     * PlayCountApi.reportPlayStats, so values must be passed by meaning, not copied across in
     * order.
     */
    @FormUrlEncoded
    @POST("play?act=stats")
    Observable<SampleResult> reportPlayStats(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("try_time") int try_time,
            @Field("res_id") int res_id,
            @Field("film_name") String film_name,
            @Field("series_title") String series_title,
            @Field("plot_title") String plot_title,
            @Field("cid") String cid,
            @Field("styles") String styles,
            @Field("remote_url") String remote_url,
            @Field("play_code") int play_code,
            @Field("sign") String sign,
            @Field("err") int err,
            @Field("package") String packageInfo
    );

    /**
     * kind, value and type are three ints, and film_name is the only text besides the shared
     * fields.
     */
    @FormUrlEncoded
    @POST("play?act=event")
    Observable<SampleResult> reportPlayEvent(
            @Field("channel") String channel,
            @Field("app_version") String app_version,
            @Field("platform") String platform,
            @Field("device_id") String device_id,
            @Field("time") long time,
            @Field("kind") int kind,
            @Field("value") int value,
            @Field("sign") String sign,
            @Field("film_name") String film_name,
            @Field("type") int type,
            @Field("package") String packageInfo
    );

}
