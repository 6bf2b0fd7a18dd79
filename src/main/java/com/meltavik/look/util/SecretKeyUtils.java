package com.meltavik.look.util;

/**
 * The keys appended to request signatures: one for the service host, one for the content host.
 */
public class SecretKeyUtils {
    private static final String SECRET_KEY = "5a1c7e93d04b";
    private static final String KEY = "c82f416be097";

    /** Key of the service host (MainApi, RankApi). */
    public static String getSecretKey() {
        return SECRET_KEY;
    }

    /** Key of the content host (SubjectClient, VideoClient). */
    public static String getKey() {
        return KEY;
    }
}
