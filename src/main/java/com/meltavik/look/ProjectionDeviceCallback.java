package com.meltavik.look;

import com.meltavik.look.projection.entity.SelectableDevice;

/**
 * Told when a renderer is found or goes away, on any thread.
 */
public interface ProjectionDeviceCallback {
    void onDeviceConnected(SelectableDevice device);

    void onDeviceDisconnected(SelectableDevice device);
}
