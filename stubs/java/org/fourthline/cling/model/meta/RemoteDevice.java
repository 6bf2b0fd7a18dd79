// Stand-in for Cling's remote device: a device on the network, registered by a run or a test.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/** A device found on the network (e.g. a TV renderer). */
public class RemoteDevice extends Device {

    public RemoteDevice(DeviceIdentity identity, DeviceType type, DeviceDetails details, Service... services) {
        super(identity, type, details, services);
    }
}
