/*
 * Retrofit routes for video data, all form-encoded POSTs returning raw ResponseBody for the caller
 * to parse. Most share os, os_version, app_version, timestamp, sign and package with device_id,
 * vendor and channelcode. getDownload and getSubjectList each leave out part of that set.
 */
package com.meltavik.look;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoService {

    /**
     * ljson and lc are sent only by this route; sign comes last, after package.
     */
    @FormUrlEncoded
    @POST("video/movie")
    Observable<ResponseBody> getMovie(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sourceId") String sourceId,
            @Field("channelcode") int channelcode,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("type") String type,
            @Field("ljson") String ljson,
            @Field("lc") String lc,
            @Field("package") String packageInfo,
            @Field("sign") String sign
    );

    /**
     * The play route sends only sourceId beyond the shared fields; here device_id, vendor and
     * channelcode follow sign.
     */
    @FormUrlEncoded
    @POST("video/play")
    Observable<ResponseBody> getVPlay(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sourceId") String sourceId,
            @Field("package") String packageInfo,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("channelcode") int channelcode
    );

    /**
     * The same fields as getVPlay plus type.
     */
    @FormUrlEncoded
    @POST("video/des")
    Observable<ResponseBody> getVideoDes(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sourceId") String sourceId,
            @Field("type") String type,
            @Field("package") String packageInfo,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("channelcode") int channelcode
    );

    /**
     * The only video route that reports rather than fetches; offset is a long, last_ts an int, and
     * it alone adds network and model.
     */
    @FormUrlEncoded
    @POST("video/sample")
    Observable<ResponseBody> reportSample(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("id") String id,
            @Field("action") String action,
            @Field("last_ts") int last_ts,
            @Field("sign") String sign,
            @Field("network") String network,
            @Field("model") String model,
            @Field("offset") long offset,
            @Field("sourceId") String sourceId,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("channelcode") int channelcode,
            @Field("package") String packageInfo
    );

    /**
     * The board route has no device_id, vendor or channelcode, and it pages with pagesize rather
     * than the size key of SubjectService.
     */
    @FormUrlEncoded
    @POST("video/board")
    Observable<ResponseBody> getSubjectList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") int last_ts,
            @Field("sign") String sign,
            @Field("boardName") String boardName,
            @Field("type") String type,
            @Field("sourceId") String sourceId,
            @Field("page") int page,
            @Field("pagesize") int pagesize,
            @Field("package") String packageInfo
    );

    /**
     * The download route carries no os, timestamp, sign or package, only the board, type and
     * device identity.
     */
    @FormUrlEncoded
    @POST("video/down")
    Observable<ResponseBody> getDownload(
            @Field("boardName") String boardName,
            @Field("type") String type,
            @Field("app_version") String app_version,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("channelcode") int channelcode
    );

    /**
     * The same as getMovie without ljson and lc, plus page.
     */
    @FormUrlEncoded
    @POST("video/page")
    Observable<ResponseBody> getMovieByPage(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sourceId") String sourceId,
            @Field("type") String type,
            @Field("channelcode") int channelcode,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("page") int page,
            @Field("package") String packageInfo,
            @Field("sign") String sign
    );

}
