/*
 * Reads the app's own PackageInfo through PackageManager for the version code, version name and
 * package name, falling back to 0, "" and the context's package name when the lookup fails. The
 * channel is read from the APK with Walle, and install starts the system installer for an APK
 * file.
 */
package com.meltavik.look.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.walle.WalleChannelReader;

import java.io.File;

/**
 * The app's own package, version and channel, and the system installer for an APK.
 */
public class ApkInstaller {

    /** Opens the system installer on the APK at the path. */
    public static void install(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type lets the system route this view intent to the installer;
        // the file URI is built straight from the path.
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    public static String getPackageName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.packageName : context.getPackageName();
    }

    /** The distribution channel, as AppContext reads it for analytics. */
    public static String getChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        // When Walle finds no channel (null or empty), a fixed default name is used, so the result
        // is never empty.
        if (TextUtils.isEmpty(channel)) {
            channel = "阿里应用";
        }
        return channel;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
