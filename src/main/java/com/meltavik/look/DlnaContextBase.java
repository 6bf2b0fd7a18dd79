/*
 * ContextBase subclass that only passes the Android Context to its parent constructor.
 */
package com.meltavik.look;

import android.content.Context;

public class DlnaContextBase extends ContextBase {
    public DlnaContextBase(Context context) {
        super(context);
    }
}
