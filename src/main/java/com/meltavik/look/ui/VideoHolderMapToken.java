/*
 * Anonymous-style TypeToken subclass that captures the generic type Map<String, String> so Gson
 * can deserialize into it; it also holds a video holder reference.
 */
package com.meltavik.look.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class VideoHolderMapToken extends TypeToken<Map<String, String>> {

    final DownloadingVideoActivity.VideoHolder holder;

    VideoHolderMapToken(DownloadingVideoActivity.VideoHolder holder) {
        this.holder = holder;
    }
}
