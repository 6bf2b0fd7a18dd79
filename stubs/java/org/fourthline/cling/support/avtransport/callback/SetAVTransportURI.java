// Stand-in for Cling's SetAVTransportURI action: gives the renderer the media to play.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

/** Sets the renderer's current URI; the renderer is then stopped on that media. */
public abstract class SetAVTransportURI extends ActionCallback {
    private final String uri;

    public SetAVTransportURI(Service service, String uri, String metadata) {
        super(service);
        this.uri = uri;
    }

    @Override
    protected String invoke(Device device) {
        device.setCurrentURI(uri);
        device.setTransportState("STOPPED");
        return null;
    }
}
