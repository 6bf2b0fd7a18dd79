// Stand-in for the umeng share platform keys: the keys are accepted and not used.
package com.umeng.socialize;

/** App keys of the share platforms. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
