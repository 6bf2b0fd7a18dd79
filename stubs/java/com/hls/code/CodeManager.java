// Stand-in for com.hls.code's CodeManager: init does nothing.
package com.hls.code;

import android.content.Context;

/** Process-wide manager that the app initialises once at start-up. */
public class CodeManager {
    private static CodeManager instance;

    public static synchronized CodeManager getInstance(Context context) {
        if (instance == null) {
            instance = new CodeManager();
        }
        return instance;
    }

    public void init(int mode) {
    }
}
