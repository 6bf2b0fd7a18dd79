/*
 * Parses a raw HTTP response body as JSON into an SjList. It is an RxJava Function, so it can
 * serve as the map step after a VideoClient call.
 */
package com.meltavik.look;

import com.meltavik.look.bean.subject.SjList;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class BoardListConverter implements Function<ResponseBody, SjList> {

    final VideoClient client;

    BoardListConverter(VideoClient client) {
        this.client = client;
    }

    @Override
    public SjList apply(ResponseBody value) {
        return JsonUtils.parse(value, SjList.class);
    }

}
