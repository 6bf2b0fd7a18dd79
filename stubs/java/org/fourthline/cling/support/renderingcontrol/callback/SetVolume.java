// Stand-in for Cling's SetVolume action: sets the renderer's volume.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;

/** Sets the renderer's volume. */
public abstract class SetVolume extends ActionCallback {
    private final long newVolume;

    public SetVolume(Service service, long newVolume) {
        super(service);
        this.newVolume = newVolume;
    }

    @Override
    protected String invoke(Device device) {
        device.setVolume(newVolume);
        return null;
    }
}
