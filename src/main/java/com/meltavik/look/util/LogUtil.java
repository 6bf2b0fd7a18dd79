/*
 * Wraps android.util.Log with a tag taken from the owning class's simple name; log(String) and
 * debug both write at debug level.
 */
package com.meltavik.look.util;

import android.util.Log;

/**
 * Logger tagged with its owner's simple name, plus a static {@link #log(Throwable)}.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    private final String mTag;

    public LogUtil(Class<?> owner) {
        mTag = owner.getSimpleName();
    }

    public static void log(Throwable e) {
        // The throwable's string form is the message, and the throwable itself is passed so that
        // its stack trace is logged.
        Log.e(TAG, String.valueOf(e), e);
    }

    public void log(String msg) {
        Log.d(mTag, msg);
    }

    public void debug(String msg) {
        Log.d(mTag, msg);
    }

    public void info(String msg) {
        Log.i(mTag, msg);
    }

    public void error(String msg) {
        Log.e(mTag, msg);
    }

    public void error(Throwable e) {
        Log.e(mTag, String.valueOf(e), e);
    }
}
