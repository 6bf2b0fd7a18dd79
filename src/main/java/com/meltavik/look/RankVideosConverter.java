/*
 * Turns a raw HTTP response body into a RankVideosResult through JsonUtils.parse;
 * RankApi.getRankVideos maps its requestRankVideos response through it.
 */
package com.meltavik.look;

import com.meltavik.look.bean.RankVideosResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class RankVideosConverter implements Function<ResponseBody, RankVideosResult> {

    final RankApi api;

    RankVideosConverter(RankApi api) {
        this.api = api;
    }

    @Override
    public RankVideosResult apply(ResponseBody value) {
        return JsonUtils.parse(value, RankVideosResult.class);
    }

}
