/*
 * Declares a static setup entry point that takes a ViewGroup and makes no change to it; its
 * annotation restricts use to the same library group.
 */
package com.meltavik.look;

import android.support.annotation.RestrictTo;
import android.view.ViewGroup;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ViewGroupHelper {

    public static void setup(ViewGroup viewGroup) {
    }
}
