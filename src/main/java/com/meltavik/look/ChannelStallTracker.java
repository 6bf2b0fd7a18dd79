/*
 * Counts stall reports per channel name and returns the channels that reached a threshold as one
 * comma-separated string, resetting those counts to zero. The threshold is static and is refreshed
 * from stored settings on each report.
 */
package com.meltavik.look;

import android.text.TextUtils;

import com.meltavik.look.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ChannelStallTracker {
    public static int failThreshold = 10;

    /**
     * 各通道卡顿次数统计map
     */
    static Map<String, Integer> failCounts = new HashMap<>();
    static LogUtil logger = new LogUtil(ChannelStallTracker.class);

    public static void recordFailure(String ch) {
        // Re-read on every call, with 10 as the stored default, so a changed setting takes effect
        // at the next report. This happens even when ch is null.
        failThreshold = Integer.valueOf(AppContext.getString("sp_key_channel_fail_times", "10"));
        if (ch != null) {
            Integer count = failCounts.get(ch);
            if (count == null) {
                count = 0;
            }
            failCounts.put(ch, count + 1);
            logger.info(ch + "\u2014\u2014\u2014\u2014\u2014\u2014> 通道卡顿" + (count + 1) + "次");
        }
    }

    /**
     * With counts {a:12, b:3} and a threshold of 10, the builder holds "a,", the method returns
     * "a", and a's count goes back to 0 while b keeps 3. It returns null when no channel
     * qualifies.
     */
    public static String takeStalledChannels() {
        StringBuilder sb = new StringBuilder();
        for (String ch : failCounts.keySet()) {
            if (failCounts.get(ch) >= failThreshold) {
                logger.info(ch + " 通道卡顿 " + String.valueOf(failCounts.get(ch)));
                sb.append(ch + ",");
                // The loop only changes values for keys that already exist, so it does not change
                // the key set it is iterating over.
                failCounts.put(ch, 0);
            }
        }
        String channelStr = sb.toString();
        if (TextUtils.isEmpty(channelStr)) {
            return null;
        }
        return channelStr.substring(0, channelStr.length() - 1);
    }
}
