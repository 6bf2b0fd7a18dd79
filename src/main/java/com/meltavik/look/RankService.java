/*
 * Retrofit routes for ranking data; both post form-encoded fields and return the raw ResponseBody,
 * so any typed result has to be parsed from it by the caller.
 */
package com.meltavik.look;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RankService {

    /**
     * The card request names the category by cid alone; the videos request adds top, page and
     * rows.
     */
    @FormUrlEncoded
    @POST("app/android_v1.0.1/getRankCard.php")
    Observable<ResponseBody> requestRankCards(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("imei") String imei,
            @Field("sign") String sign,
            @Field("cid") int cid,
            @Field("resolution") String resolution,
            @Field("model") String model,
            @Field("utz") int utz
    );

    @FormUrlEncoded
    @POST("app/android_v1.0.1/getRankVideos.php")
    Observable<ResponseBody> requestRankVideos(
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            @Field("cid") int cid,
            @Field("top") int top,
            @Field("page") int page,
            @Field("rows") int rows,
            @Field("resolution") String resolution,
            @Field("model") String model,
            @Field("utz") int utz,
            @Field("imei") String imei
    );

}
