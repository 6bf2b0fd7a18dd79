// Stand-in for Cling's device, plus the renderer state that actions sent to it change.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;
import org.fourthline.cling.model.types.ServiceType;

/**
 * A UPnP device with its services. As a renderer it keeps the state that actions change: the
 * transport state ("NO_MEDIA_PRESENT", "STOPPED", "PLAYING", "PAUSED_PLAYBACK") and the current
 * URI.
 */
public abstract class Device {
    private final DeviceIdentity identity;
    private final DeviceType type;
    private final DeviceDetails details;
    private final Service[] services;
    private volatile String transportState = "NO_MEDIA_PRESENT";
    private volatile String currentURI;

    protected Device(DeviceIdentity identity, DeviceType type, DeviceDetails details, Service... services) {
        this.identity = identity;
        this.type = type;
        this.details = details;
        this.services = services;
        for (Service service : services) {
            service.setDevice(this);
        }
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }

    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /** Returns null when the device offers no service of that type. */
    public Service findService(ServiceType serviceType) {
        for (Service service : services) {
            if (service.getServiceType().equals(serviceType)) {
                return service;
            }
        }
        return null;
    }

    public String getTransportState() {
        return transportState;
    }

    public void setTransportState(String transportState) {
        this.transportState = transportState;
    }

    public String getCurrentURI() {
        return currentURI;
    }

    public void setCurrentURI(String currentURI) {
        this.currentURI = currentURI;
    }
}
