package com.meltavik.look.util;

import android.util.Log;

/**
 * Logger of the download package, tagged with its owner's simple name.
 */
public class Logger {
    private final String mTag;

    public Logger(Class<?> owner) {
        mTag = owner.getSimpleName();
    }

    public void debug(String msg) {
        Log.d(mTag, msg);
    }

    public void info(String msg) {
        Log.i(mTag, msg);
    }

    public void error(Throwable e) {
        Log.e(mTag, String.valueOf(e), e);
    }
}
