// Stand-in for Cling's UPnP service type: a namespace and a type name, compared by value.
package org.fourthline.cling.model.types;

/** The type of a UPnP service, e.g. AVTransport. */
public class ServiceType {
    private final String namespace;
    private final String type;

    public ServiceType(String namespace, String type) {
        this.namespace = namespace;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceType)) {
            return false;
        }
        ServiceType other = (ServiceType) o;
        return namespace.equals(other.namespace) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + type.hashCode();
    }
}
