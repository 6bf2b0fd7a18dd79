// Stand-in for walle's channel reader: the stand-in APK has no channel block, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

/** Reads the channel written into the APK signing block. */
public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
