/*
 * Turns a raw HTTP response body into a RankCardResult through JsonUtils.parse;
 * RankApi.getRankCards maps its response through it.
 */
package com.meltavik.look;

import com.meltavik.look.bean.RankCardResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class RankCardConverter implements Function<ResponseBody, RankCardResult> {

    final RankApi api;

    RankCardConverter(RankApi api) {
        this.api = api;
    }

    @Override
    public RankCardResult apply(ResponseBody value) {
        return JsonUtils.parse(value, RankCardResult.class);
    }

}
