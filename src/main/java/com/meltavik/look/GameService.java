/*
 * Retrofit GET endpoints whose paths are only query strings, so they resolve against the creating
 * Retrofit's base URL; responses convert directly into beans.
 */
package com.meltavik.look;

import com.meltavik.look.bean.DownLoadAppResult;
import com.meltavik.look.bean.MyGameResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameService {

    @GET("?r=api/default/mygame")
    Observable<MyGameResult> getMyGame(@Query("openkey") String deviceid, @Query("theday") String date);

    @GET("?r=haowan/Default/appdown")
    Observable<DownLoadAppResult> getAppDownload(@Query("appid") String appid);

}
