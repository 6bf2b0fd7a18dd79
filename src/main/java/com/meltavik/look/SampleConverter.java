/*
 * Parses a response body into a SampleResult through JsonUtils.parse; VideoClient.reportSample
 * maps its background request through it before SampleSubscriber receives the result.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class SampleConverter implements Function<ResponseBody, SampleResult> {
    final VideoClient client;

    SampleConverter(VideoClient client) {
        this.client = client;
    }

    @Override
    public SampleResult apply(ResponseBody responseBody) {
        return JsonUtils.parse(responseBody, SampleResult.class);
    }
}
