/*
 * Implements GameApi by passing each call straight to a Retrofit GameService on the service host,
 * adding nothing to its arguments.
 */
package com.meltavik.look;

import com.meltavik.look.bean.DownLoadAppResult;
import com.meltavik.look.bean.MyGameResult;

import io.reactivex.Observable;

/**
 * Game client of the service host; its calls carry no sign.
 */
public class GameClient extends BaseApi implements GameApi {

    private GameService service;

    public GameClient() {
        super("http://service.example:82/");
        // The proxy is built once per client, and ApiFactory keeps a single GameClient.
        service = retrofit.create(GameService.class);
    }

    @Override
    public Observable<MyGameResult> getMyGame(String openkey, String theday) {
        return service.getMyGame(openkey, theday);
    }

    @Override
    public Observable<DownLoadAppResult> getAppDownload(String appid) {
        return service.getAppDownload(appid);
    }
}
