/*
 * Declares two form-encoded POST calls that Retrofit turns into Observables of LiveResult or
 * LiveVideo. Both send the same device fields (os, os version, app version), a millisecond
 * timestamp, a last_ts value and a sign. The play-url call also sends an id and an operator
 * between last_ts and the sign.
 */
package com.meltavik.look;

import com.meltavik.look.bean.live.LiveResult;
import com.meltavik.look.bean.live.LiveVideo;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PiaohuaApi {
    @FormUrlEncoded
    @POST("index.php?r=api/piaohua/GetPiaohuaIndex")
    Observable<LiveResult> getPiaohuaIndex(@Field("os") String os, @Field("os_version") String os_version, @Field("app_version") String app_version, @Field("timestamp") long timeMillis, @Field("last_ts") long last_ts, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("index.php?r=api/piaohua/GetPlayUrl")
    Observable<LiveVideo> getPlayUrl(@Field("os") String os, @Field("os_version") String os_version, @Field("app_version") String app_version, @Field("timestamp") long timeMillis, @Field("last_ts") long ts, @Field("id") String id, @Field("operator") String operator, @Field("sign") String sign);
}
