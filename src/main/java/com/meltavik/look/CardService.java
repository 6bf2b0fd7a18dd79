/*
 * Retrofit interface of form-encoded POST endpoints that all return the unparsed ResponseBody, so
 * each caller in MainApi picks the converter that turns it into a bean. Most calls share the os,
 * version, millisecond timestamp, last_ts, operator and sign fields, and MainApi derives sign from
 * that same timestamp plus the secret key, so the two are always built from one value. Argument
 * order is positional and differs between methods, so callers must follow each signature exactly.
 */
package com.meltavik.look;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CardService {

    /**
     * MainApi.fetchTabs passes 0 for last_ts and maps the body through TabConverter.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0.1/getHead.php")
    Observable<ResponseBody> getHead(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign
    );

    /**
     * cid takes the category argument of MainApi.fetchCards; last_ts is sent as 0 there.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0.1/getCard.php")
    Observable<ResponseBody> getCard(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("cid") int cid,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign
    );

    /**
     * Unlike getCard, col comes last, after sign; MainApi.fetchCard passes its route string here.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0.1/getColumn.php")
    Observable<ResponseBody> getColumn(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign,
            @Field("col") String col
    );

    /**
     * The only call whose timestamp is a String, in seconds, and whose fields start with timestamp
     * and sign; MainApi.fetchLike signs that same seconds string.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0.1/randTopicVod.php")
    Observable<ResponseBody> getRandomTopicVod(
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("operator") String operator
    );
    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL; MainApi's base URL ends at the host, so this reaches the same place as the
     * relative paths above.
     */
    @FormUrlEncoded
    @POST("/app/android_v1.0.1/getApplanmu.php")
    Observable<ResponseBody> getApplanmu(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign
    );
    /**
     * Same fields as getApplanmu; MainApi.fetchChannelSummary parses the body with
     * ChannelSummaryConverter.
     */
    @FormUrlEncoded
    @POST("/app/android_v1.0.1/getSubtvip.php")
    Observable<ResponseBody> getSubtvip(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("last_ts") long last_ts,
            @Field("operator") String operator,
            @Field("sign") String sign
    );

}
