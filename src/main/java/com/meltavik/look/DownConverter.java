/*
 * Maps a raw HTTP response body to a DownResult, the backup download source answer, by parsing its
 * JSON, for use as an RxJava map step.
 */
package com.meltavik.look;

import com.meltavik.look.bean.DownResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class DownConverter implements Function<ResponseBody, DownResult> {

    final VideoClient client;

    DownConverter(VideoClient client) {
        this.client = client;
    }

    @Override
    public DownResult apply(ResponseBody value) {
        return JsonUtils.parse(value, DownResult.class);
    }

}
