package com.meltavik.look.projection.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A cast target wrapping a Cling device; two items are equal when they wrap the same device.
 */
public class DeviceItem implements SelectableDevice<Device> {
    private final Device device;
    private boolean selected;

    public DeviceItem(Device device) {
        this.device = device;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceItem && device.equals(((DeviceItem) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
