// Stand-in for Cling's registry: holds the remote devices that a run or a test adds, and tells listeners.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.DeviceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The known devices; adding or removing one tells every listener at once. */
public class Registry {
    private final List<RemoteDevice> devices = new CopyOnWriteArrayList<>();
    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();

    /** A device whose UDN is already registered is ignored. */
    public void addDevice(RemoteDevice device) {
        if (find(device) != null) {
            return;
        }
        devices.add(device);
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    /** Removes the registered device with the same UDN; returns false when there is none. */
    public boolean removeDevice(RemoteDevice device) {
        RemoteDevice registered = find(device);
        if (registered == null || !devices.remove(registered)) {
            return false;
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, registered);
        }
        return true;
    }

    public Collection<Device> getDevices() {
        return new ArrayList<Device>(devices);
    }

    public Collection<Device> getDevices(DeviceType type) {
        Collection<Device> result = new ArrayList<>();
        for (RemoteDevice device : devices) {
            if (device.getType().equals(type)) {
                result.add(device);
            }
        }
        return result;
    }

    public Collection<RemoteDevice> getRemoteDevices() {
        return new ArrayList<>(devices);
    }

    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    public Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    private RemoteDevice find(RemoteDevice device) {
        for (RemoteDevice registered : devices) {
            if (registered.getIdentity().getUdn().equals(device.getIdentity().getUdn())) {
                return registered;
            }
        }
        return null;
    }
}
