// Stand-in for Cling's device service: a service type on the device that offers it.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

/** A service (e.g. AVTransport) offered by a device; actions are sent to it. */
public class Service {
    private final ServiceType serviceType;
    private Device device;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Device getDevice() {
        return device;
    }

    void setDevice(Device device) {
        this.device = device;
    }
}
