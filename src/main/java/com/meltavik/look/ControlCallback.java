package com.meltavik.look;

import com.meltavik.look.projection.entity.DeviceAction;

/**
 * The result of a play, pause or stop action sent to the selected device.
 */
public interface ControlCallback {
    void onSuccess(DeviceAction action);

    void onFail(DeviceAction action);
}
