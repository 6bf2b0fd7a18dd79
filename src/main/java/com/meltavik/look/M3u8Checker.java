package com.meltavik.look;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

/**
 * Tells an HLS playlist address (its path ends with ".m3u8") from a plain file's.
 */
public class M3u8Checker {

    public static boolean isM3u8(Context context, String url) {
        return Uri.parse(url).getPath().toLowerCase(Locale.US).endsWith(".m3u8");
    }
}
