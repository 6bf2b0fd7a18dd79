/*
 * Parses the raw response body of the movie request into a MovieResult through JsonUtils.parse;
 * VideoClient.getMovie maps its Observable through it, so callers receive the parsed result.
 */
package com.meltavik.look;

import com.meltavik.look.bean.MovieResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class MovieConverter implements Function<ResponseBody, MovieResult> {
    final VideoClient client;

    MovieConverter(VideoClient client) {
        this.client = client;
    }

    @Override
    public MovieResult apply(ResponseBody responseBody) {
        return JsonUtils.parse(responseBody, MovieResult.class);
    }
}
