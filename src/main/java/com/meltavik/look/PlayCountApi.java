/*
 * Declares the playback statistics reports, one method per report, each answering with an
 * Observable of SampleResult. Only the values that vary per report are parameters; the channel,
 * app version, device id, time and sign fields carried by every PlayCountService route are not.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;

import io.reactivex.Observable;

/**
 * Playback stats.
 */
public interface PlayCountApi {

    /**
     * volume is the only float among these reports.
     */
    Observable<SampleResult> reportSpeed(int speed, int mobileQuality, float volume);

    Observable<SampleResult> reportSeek(String epsisode, String multi, int action, int offReason, String oldOffset, String newOffset, String offlen, int id);

    Observable<SampleResult> reportDownload(String uuid, String url, String system, String networkStatus, int fail);

    Observable<SampleResult> reportPlayDetail(int isfree, String filmName, String styles, String seriesTitle, String cid, String plotTitle, String errorCode, int tryTime, int state);

    Observable<SampleResult> reportPlayStats(int tryTime, int resId, String filmName, String seriesTitle, String plotTitle, String cid, String styles, String remoteUrl, int err, int playCode);

    Observable<SampleResult> reportPlayEnd(String film, int value);

    Observable<SampleResult> reportPlayStart(String filmName, int type, int progress);

    Observable<SampleResult> reportEvent(int event);
}
