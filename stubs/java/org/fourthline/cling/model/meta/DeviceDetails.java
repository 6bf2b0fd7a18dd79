// Stand-in for Cling's device details: the name a device shows to users.
package org.fourthline.cling.model.meta;

/** Descriptive details of a device. */
public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
