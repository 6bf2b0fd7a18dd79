// Stand-in for Cling's unique device name, compared by value.
package org.fourthline.cling.model.types;

/** The unique name of a UPnP device. */
public class UDN {
    private final String identifierString;

    public UDN(String identifierString) {
        this.identifierString = identifierString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UDN && identifierString.equals(((UDN) o).identifierString);
    }

    @Override
    public int hashCode() {
        return identifierString.hashCode();
    }
}
