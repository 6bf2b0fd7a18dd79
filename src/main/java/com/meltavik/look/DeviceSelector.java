/*
 * Contract for holding the currently selected device and binding it to, or unbinding it from, a
 * Context.
 */
package com.meltavik.look;

import android.content.Context;

import com.meltavik.look.projection.entity.SelectableDevice;

public interface DeviceSelector {
    SelectableDevice getSelectedDevice();
    void setSelectedDevice(SelectableDevice device);
    void bind(Context context);
    void unbind(Context context);
}
