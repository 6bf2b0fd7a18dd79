// Stand-in for Cling's Play action: starts the renderer's current media.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

/** Plays the current URI; fails when no URI has been set. */
public abstract class Play extends ActionCallback {

    public Play(Service service) {
        super(service);
    }

    @Override
    protected String invoke(Device device) {
        if (device.getCurrentURI() == null) {
            return "No media present";
        }
        device.setTransportState("PLAYING");
        return null;
    }
}
