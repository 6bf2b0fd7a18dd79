// Stand-in for Cling's Pause action: pauses the renderer.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

/** Pauses playback; fails when the renderer is not playing. */
public abstract class Pause extends ActionCallback {

    public Pause(Service service) {
        super(service);
    }

    @Override
    protected String invoke(Device device) {
        if (!"PLAYING".equals(device.getTransportState())) {
            return "Transition not available";
        }
        device.setTransportState("PAUSED_PLAYBACK");
        return null;
    }
}
