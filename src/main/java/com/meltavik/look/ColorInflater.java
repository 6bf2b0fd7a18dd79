package com.meltavik.look;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;

/**
 * Inflates a colour state list from its XML, with the theme where the platform takes one.
 */
final class ColorInflater {

    static ColorStateList createFromXml(Resources r, XmlResourceParser parser, Resources.Theme theme) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ColorStateList.createFromXml(r, parser, theme);
        }
        return ColorStateList.createFromXml(r, parser);
    }
}
