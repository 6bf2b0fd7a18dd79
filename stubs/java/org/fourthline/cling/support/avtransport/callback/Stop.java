// Stand-in for Cling's Stop action: stops the renderer.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

/** Stops playback; the current URI is kept. With no media it succeeds and changes nothing. */
public abstract class Stop extends ActionCallback {

    public Stop(Service service) {
        super(service);
    }

    @Override
    protected String invoke(Device device) {
        if (device.getCurrentURI() != null) {
            device.setTransportState("STOPPED");
        }
        return null;
    }
}
