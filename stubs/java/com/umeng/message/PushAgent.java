// Stand-in for the umeng push agent: there is no push service, so registration reports failure.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Process-wide push agent; settings are accepted and nothing is ever pushed. */
public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    /** Posts onFailure on the main looper: no device token is ever issued. */
    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "no push service");
            }
        });
    }

    public void onAppStart() {
    }
}
