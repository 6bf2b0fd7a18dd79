// Stand-in for the umeng share entry point: a plain object, nothing is shared.
package com.umeng.socialize;

import android.content.Context;

/** Process-wide share API. */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
