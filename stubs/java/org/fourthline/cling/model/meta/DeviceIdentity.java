// Stand-in for Cling's device identity: the device's unique name.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

/** Identifies a device by its UDN. */
public class DeviceIdentity {
    private final UDN udn;

    public DeviceIdentity(UDN udn) {
        this.udn = udn;
    }

    public UDN getUdn() {
        return udn;
    }
}
