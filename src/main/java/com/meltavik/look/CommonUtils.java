/*
 * Null checks, and conversion of colon-separated hours:minutes:seconds text to milliseconds.
 */
package com.meltavik.look;

public class CommonUtils {
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    /**
     * Returns 0 for null input or fewer than three fields, and ignores fields past the third. For
     * example, "01:02:03" gives (3600 + 120 + 3) * 1000 = 3723000. A non-numeric field throws
     * NumberFormatException.
     */
    public static int parseTimeToMillis(String time) {
        int duration = 0;
        if (!CommonUtils.isNull(time)) {
            String[] ds = time.split(":");
            if (ds.length >= 3) {
                duration = (Integer.valueOf(ds[0]) * 3600 + Integer.valueOf(ds[1]) * 60 + Integer.valueOf(ds[2])) * 1000;
            }
        }
        return duration;
    }
}
