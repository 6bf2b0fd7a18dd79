// Stand-in for Cling's control point: searches the registry's devices and runs actions against them.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/** Finds devices and sends them actions, over one registry. */
public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    /** Every registered device answers: each is reported to the registry's listeners as added. */
    public void search() {
        for (RemoteDevice device : registry.getRemoteDevices()) {
            for (RegistryListener listener : registry.getListeners()) {
                listener.remoteDeviceAdded(registry, device);
            }
        }
    }

    /** Runs the action at once against its service's device and calls back its result. */
    public void execute(ActionCallback callback) {
        callback.run(this);
    }
}
