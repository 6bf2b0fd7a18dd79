package com.meltavik.look.util;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Parses raw response bodies with Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /** Parses the body's text into the type; null when the body can't be read. */
    public static <T> T parse(ResponseBody body, Class<T> type) {
        try {
            return GSON.fromJson(body.string(), type);
        } catch (IOException e) {
            return null;
        } finally {
            body.close();
        }
    }
}
