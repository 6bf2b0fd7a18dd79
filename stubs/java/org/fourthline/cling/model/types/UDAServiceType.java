// Stand-in for Cling's standard (UPnP Device Architecture) service type.
package org.fourthline.cling.model.types;

/** A service type in the standard schemas-upnp-org namespace. */
public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        super("schemas-upnp-org", type);
    }
}
