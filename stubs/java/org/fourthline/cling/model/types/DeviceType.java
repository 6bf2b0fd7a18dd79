// Stand-in for Cling's UPnP device type: a namespace and a type name, compared by value.
package org.fourthline.cling.model.types;

/** The type of a UPnP device, e.g. MediaRenderer. */
public class DeviceType {
    private final String namespace;
    private final String type;

    public DeviceType(String namespace, String type) {
        this.namespace = namespace;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceType)) {
            return false;
        }
        DeviceType other = (DeviceType) o;
        return namespace.equals(other.namespace) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + type.hashCode();
    }
}
