package com.meltavik.look;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * A context wrapper that hands every call on to the wrapped context.
 */
public class ContextBase extends ContextWrapper {
    public ContextBase(Context context) {
        super(context);
    }
}
