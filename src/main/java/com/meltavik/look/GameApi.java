/*
 * Declares the game calls that GameClient serves: a user's games for a given day, and the download
 * record of one app id.
 */
package com.meltavik.look;

import com.meltavik.look.bean.DownLoadAppResult;
import com.meltavik.look.bean.MyGameResult;

import io.reactivex.Observable;

/**
 * Games and recommended apps.
 */
public interface GameApi {

    Observable<MyGameResult> getMyGame(String openkey, String theday);

    Observable<DownLoadAppResult> getAppDownload(String appid);
}
