package com.meltavik.look;

import android.util.Log;

/**
 * Logs errors that the app handles and goes on from.
 */
public final class ErrorLogger {

    public static void log(Throwable e) {
        Log.e("ErrorLogger", String.valueOf(e.getMessage()), e);
    }
}
