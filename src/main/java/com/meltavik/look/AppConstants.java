package com.meltavik.look;

import android.os.Environment;

import java.io.File;

/**
 * Folders and flags shared across the app. Folder paths end with a separator.
 */
public class AppConstants {
    /** Offline video folder, chosen at start by {@link AppContext}. */
    public static String videoCacheDir;
    /** Folder, under {@link #videoCacheDir}, of the M3U8 downloads. */
    public static String M3U8_TYPE = "m3u8";
    /** The web cache folder under the app's cache dir. */
    public static String cacheDir = "webcache" + File.separator;
    /** Public folder type that app and game APKs are saved in. */
    public static String DOWNLOAD_DIRECTORY = Environment.DIRECTORY_DOWNLOADS;
    /** Folder of the update APK and of the speed-test files. */
    public static String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + File.separator + "look" + File.separator;
    /** Set once the splash screen has been resumed. */
    public static boolean resumed;
}
