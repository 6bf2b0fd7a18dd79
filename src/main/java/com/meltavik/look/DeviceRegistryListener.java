package com.meltavik.look;

import com.meltavik.look.projection.entity.DeviceItem;
import com.meltavik.look.projection.entity.DeviceRegistry;

import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Forwards the media renderers that the registry adds or removes, as DeviceItems kept in
 * DeviceRegistry, to a ProjectionDeviceCallback.
 */
public class DeviceRegistryListener implements RegistryListener {
    private final ProjectionDeviceCallback callback;

    public DeviceRegistryListener(ProjectionDeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        if (DlnaManager.MEDIA_RENDERER_DEVICE_TYPE.equals(device.getType())) {
            DeviceItem item = new DeviceItem(device);
            // An equal item from an earlier search is replaced, so the registry holds the one shown.
            DeviceRegistry.getInstance().getDevices().remove(item);
            DeviceRegistry.getInstance().getDevices().add(item);
            callback.onDeviceConnected(item);
        }
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        if (DlnaManager.MEDIA_RENDERER_DEVICE_TYPE.equals(device.getType())) {
            DeviceItem item = new DeviceItem(device);
            DeviceRegistry.getInstance().getDevices().remove(item);
            callback.onDeviceDisconnected(item);
        }
    }
}
