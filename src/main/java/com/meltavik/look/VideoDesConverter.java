/*
 * Parses the video-description response body into a VideoDesResult through JsonUtils.parse;
 * VideoClient.getVideoDes maps its raw Observable through it, so callers receive the parsed
 * description.
 */
package com.meltavik.look;

import com.meltavik.look.bean.VideoDesResult;
import com.meltavik.look.util.JsonUtils;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

class VideoDesConverter implements Function<ResponseBody, VideoDesResult> {
    final VideoClient client;

    VideoDesConverter(VideoClient client) {
        this.client = client;
    }

    @Override
    public VideoDesResult apply(ResponseBody responseBody) {
        return JsonUtils.parse(responseBody, VideoDesResult.class);
    }
}
