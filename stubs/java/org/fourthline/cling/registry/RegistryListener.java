// Stand-in for Cling's registry listener: told when a remote device is added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

/** Receives the registry's device events, on the thread that caused them. */
public interface RegistryListener {
    void remoteDeviceAdded(Registry registry, RemoteDevice device);

    void remoteDeviceRemoved(Registry registry, RemoteDevice device);
}
