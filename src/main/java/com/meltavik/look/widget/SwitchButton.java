package com.meltavik.look.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A switch that a tap turns over only while auto check is on; otherwise the tap only asks its
 * listener for the other state, and the owner decides.
 */
public class SwitchButton extends Switch {
    private boolean autoCheck = true;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    public void toggle() {
        if (autoCheck) {
            super.toggle();
        } else if (listener != null) {
            listener.onCheckedChanged(this, !isChecked());
        }
    }
}
