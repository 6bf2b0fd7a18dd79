/*
 * RxJava mapping step that parses a raw response body as JSON into a MovieResult through
 * JsonUtils.parse; it keeps the VideoClient it was built with.
 */
package com.meltavik.look;

import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class MoviePageConverter implements Function<ResponseBody, MovieResult> {

    final VideoClient client;

    MoviePageConverter(VideoClient client) {
        this.client = client;
    }

    @Override
    public MovieResult apply(ResponseBody value) {
        return JsonUtils.parse(value, MovieResult.class);
    }

}
