package com.meltavik.look.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meltavik.look.AppContext;

/**
 * Short toasts; {@link #show(String)} uses the application context and may be called off the
 * main thread.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(AppContext.getInstance(), text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(AppContext.getInstance(), text);
                }
            });
        }
    }
}
