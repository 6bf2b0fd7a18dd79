/*
 * Parses the response body of the play-url request into a VPlayResult through JsonUtils.parse;
 * VideoClient.getVPlay maps its raw Observable through it.
 */
package com.meltavik.look;

import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class PlayUrlConverter implements Function<ResponseBody, VPlayResult> {
    final VideoClient client;

    PlayUrlConverter(VideoClient client) {
        this.client = client;
    }

    @Override
    public VPlayResult apply(ResponseBody responseBody) {
        return JsonUtils.parse(responseBody, VPlayResult.class);
    }
}
