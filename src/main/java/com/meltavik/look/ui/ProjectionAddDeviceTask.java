/*
 * Runnable that appends a discovered device to the projection activity's device list.
 */
package com.meltavik.look.ui;

import com.meltavik.look.projection.entity.DeviceItem;
import com.meltavik.look.projection.entity.SelectableDevice;

class ProjectionAddDeviceTask implements Runnable {
    final ProjectionDeviceListener parent;

    final SelectableDevice item;

    ProjectionAddDeviceTask(ProjectionDeviceListener parent, SelectableDevice item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void run() {
        // The item must be a DeviceItem at run time; any other SelectableDevice makes this cast
        // throw ClassCastException.
        parent.activity.deviceList.add((DeviceItem) item);
    }

}
