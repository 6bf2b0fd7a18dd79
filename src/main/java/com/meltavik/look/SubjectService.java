/*
 * Retrofit routes for topic data that return raw ResponseBody. All three post form fields sharing
 * os, os_version, app_version, timestamp, last_ts, sign, device_id, vendor, channelcode and
 * package, and they differ only in their own fields.
 */
package com.meltavik.look;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SubjectService {

    /**
     * last_ts is an int while timestamp is a long; a millisecond clock reading such as 1.7
     * trillion exceeds the int range, so the value passed here must already fit an int.
     */
    @FormUrlEncoded
    @POST("subject/list")
    Observable<ResponseBody> getSubjectList(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") int last_ts,
            @Field("sign") String sign,
            @Field("page") int page,
            @Field("size") int size,
            @Field("sub_cate") int sub_cate,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("channelcode") int channelcode,
            @Field("package") String packageInfo
    );

    /**
     * The card route adds nothing beyond the shared fields.
     */
    @FormUrlEncoded
    @POST("subject/card")
    Observable<ResponseBody> getSubjectCard(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") int last_ts,
            @Field("sign") String sign,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("channelcode") int channelcode,
            @Field("package") String packageInfo
    );

    /**
     * id selects the topic; page, size and sub_cate belong only to the list route.
     */
    @FormUrlEncoded
    @POST("subject/detail")
    Observable<ResponseBody> getSubjectDetail(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") int last_ts,
            @Field("sign") String sign,
            @Field("id") int id,
            @Field("device_id") String device_id,
            @Field("vendor") String vendor,
            @Field("channelcode") int channelcode,
            @Field("package") String packageInfo
    );

}
