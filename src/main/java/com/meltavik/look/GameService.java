package com.meltavik.look;

import com.meltavik.look.bean.DownLoadAppResult;
import com.meltavik.look.bean.MyGameResult;

import io.reactivex.u2cb;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GameService {

    @GET("?r=api/default/mygame")
    u2cb<MyGameResult> getMyGame(@Query("openkey") String deviceid, @Query("theday") String date);

    @GET("?r=haowan/Default/appdown")
    u2cb<DownLoadAppResult> getAppDownload(@Query("appid") String appid);

}
