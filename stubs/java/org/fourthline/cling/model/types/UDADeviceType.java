// Stand-in for Cling's standard (UPnP Device Architecture) device type.
package org.fourthline.cling.model.types;

/** A device type in the standard schemas-upnp-org namespace. */
public class UDADeviceType extends DeviceType {

    public UDADeviceType(String type) {
        super("schemas-upnp-org", type);
    }
}
