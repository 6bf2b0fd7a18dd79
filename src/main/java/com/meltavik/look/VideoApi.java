/*
 * Declares the video queries for detail, play info, description, board lists and download sources,
 * each answering with a typed Observable. reportSample is the single report, returning
 * SampleResult.
 */
package com.meltavik.look;

import android.content.Context;

import com.meltavik.look.bean.DownResult;
import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.bean.SampleResult;
import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.bean.VideoDesResult;
import com.meltavik.look.bean.subject.SjList;

import io.reactivex.Observable;

/**
 * Video detail, play info, description, board lists and download sources.
 */
public interface VideoApi {

    Observable<MovieResult> getMovie(String sourceId, String type);

    Observable<VPlayResult> getVPlay(String sourceId);

    Observable<VideoDesResult> getVideoDes(String sourceId, String type);

    Observable<SampleResult> reportSample(String id, String action, long offset, String sourceId);

    /**
     * getSubjectList is the only method here that takes a Context, and it returns the same SjList
     * type as SubjectApi.getSubjectList.
     */
    Observable<SjList> getSubjectList(Context context, String boardName, String type, String sourceId, int page, int pagesize);

    Observable<DownResult> getDownload(String boardName, String type);

    Observable<MovieResult> getMovieByPage(String sourceId, String type, int page);

    Observable<MovieResult> getChannelMovie(String videoId, String index, int channelId);

    Observable<DownResult> getSupeDownMovie(String videoId, String index);
}
