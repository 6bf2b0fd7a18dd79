/*
 * Parses a raw HTTP response body as JSON into a CResult. It is an RxJava Function, so it can
 * serve as the map step after a MainApi channel call.
 */
package com.meltavik.look;

import com.meltavik.look.bean.channel.CResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class ChannelSummaryConverter implements Function<ResponseBody, CResult> {

    final MainApi api;

    ChannelSummaryConverter(MainApi api) {
        this.api = api;
    }

    @Override
    public CResult apply(ResponseBody value) {
        return JsonUtils.parse(value, CResult.class);
    }

}
