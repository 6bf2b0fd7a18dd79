package com.meltavik.look.projection.entity;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The renderers found so far, as the DeviceItems handed to the projection screen.
 */
public class DeviceRegistry {
    private static final DeviceRegistry instance = new DeviceRegistry();
    private final Collection<DeviceItem> devices = new CopyOnWriteArrayList<>();

    public static DeviceRegistry getInstance() {
        return instance;
    }

    public Collection<DeviceItem> getDevices() {
        return devices;
    }
}
