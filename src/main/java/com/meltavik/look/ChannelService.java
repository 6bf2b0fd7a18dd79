/*
 * Retrofit interface with one form-encoded POST to a query-string route whose response converts
 * straight into a LikeResult, so the Retrofit that creates it needs a converter able to build that
 * bean.
 */
package com.meltavik.look;

import com.meltavik.look.bean.LikeResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChannelService {

    @FormUrlEncoded
    @POST("index.php?r=api/default/GetChannelPageInfo")
    Observable<LikeResult> getChannelPageInfo(
            @Field("channel_name") String channel_name,
            @Field("timestamp") String timestamp,
            @Field("sign") String sign,
            @Field("os") String os,
            @Field("os_version") String os_version,
            @Field("app_version") String app_version
    );

}
