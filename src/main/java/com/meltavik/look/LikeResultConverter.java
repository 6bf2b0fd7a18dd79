/*
 * Maps an HTTP response body to a LikeResult by JSON parsing, and can serve as an RxJava mapping
 * function.
 */
package com.meltavik.look;

import com.meltavik.look.bean.LikeResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class LikeResultConverter implements Function<ResponseBody, LikeResult> {

    final MainApi api;

    LikeResultConverter(MainApi api) {
        this.api = api;
    }

    @Override
    public LikeResult apply(ResponseBody value) {
        // Any parsing failure comes from JsonUtils.parse, since apply declares no checked
        // exceptions.
        return JsonUtils.parse(value, LikeResult.class);
    }

}
