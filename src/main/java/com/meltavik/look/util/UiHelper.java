package com.meltavik.look.util;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Pads views that a translucent status or navigation bar overlaps.
 */
public class UiHelper {
    private static final UiHelper INSTANCE = new UiHelper();

    private UiHelper() {
    }

    public static UiHelper getInstance() {
        return INSTANCE;
    }

    /**
     * From SDK level minSdk on, pads the laid-out view by the status bar's height if it touches
     * the window's top, and by the navigation bar's if it touches the bottom, for each bar the
     * activity's window draws translucent.
     */
    public void adjustForSystemUi(Activity activity, View view, int minSdk) {
        if (Build.VERSION.SDK_INT < minSdk) {
            return;
        }
        int flags = activity.getWindow().getAttributes().flags;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int top = 0;
        int bottom = 0;
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0 && location[1] <= 0) {
            top = barHeight(activity, "status_bar_height");
        }
        int windowHeight = activity.getWindow().getDecorView().getHeight();
        if ((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0
                && location[1] + view.getHeight() >= windowHeight) {
            bottom = barHeight(activity, "navigation_bar_height");
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(),
                view.getPaddingBottom() + bottom);
    }

    private static int barHeight(Activity activity, String name) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
