// Stand-in for Cling's action callback: an action on a device's service, with its result callbacks.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

/**
 * One action sent to a service. It fails when the service's device is not in the control
 * point's registry; otherwise the action changes the device's state or names why it cannot.
 */
public abstract class ActionCallback {
    private final Service service;

    protected ActionCallback(Service service) {
        this.service = service;
    }

    void run(ControlPoint controlPoint) {
        Device device = service == null ? null : service.getDevice();
        if (device == null || !controlPoint.getRegistry().getDevices().contains(device)) {
            failure("Device not reachable");
            return;
        }
        String error;
        synchronized (device) {
            error = invoke(device);
        }
        if (error == null) {
            success();
        } else {
            failure(error);
        }
    }

    /** Applies the action to the device; returns null on success, else why it failed. */
    protected abstract String invoke(Device device);

    public abstract void success();

    public abstract void failure(String defaultMsg);
}
