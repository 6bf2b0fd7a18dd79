/*
 * Declares the general usage reports, each answering with an Observable of SampleResult. As with
 * PlayCountApi, only values that vary per report are parameters, while SampleCountService's routes
 * also need channel, version, device id, time and sign.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;

import io.reactivex.Observable;

/**
 * General usage stats.
 */
public interface SampleCountApi {

    Observable<SampleResult> reportAction(String action, String value);

    Observable<SampleResult> reportView(String url);

    Observable<SampleResult> reportProgress(int progress);

    Observable<SampleResult> reportPlayback(int type, String source, String index, int tag);

    Observable<SampleResult> reportSource(String action);

    Observable<SampleResult> reportStat(int statType);

    Observable<SampleResult> reportDetail(String mEpisode, String mOperate, String mPlan, String mSource, long mOffset, String installed);
}
