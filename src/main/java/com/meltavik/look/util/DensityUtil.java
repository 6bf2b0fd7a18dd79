package com.meltavik.look.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.meltavik.look.AppContext;

import java.util.TimeZone;

/**
 * Screen size conversions and the device facts sent with requests.
 */
public class DensityUtil {
    /** Channel code sent to the content host; nothing in the app derives it, so it is fixed. */
    private static final int CHANNEL_CODE = 1;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen size in pixels as "width*height". */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** The current offset of the default time zone from UTC, in hours. */
    public static int getUtz(Context context) {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getVendor() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Name of the mobile network operator, "" without telephony. */
    public static String getOperator() {
        TelephonyManager manager = (TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null ? manager.getNetworkOperatorName() : "";
    }

    public static int getChannelCode(Context context) {
        return CHANNEL_CODE;
    }

    /** The app's package name. */
    public static String getPackageInfo() {
        return AppContext.getInstance().getPackageName();
    }
}
