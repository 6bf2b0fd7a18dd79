/*
 * Runnable that removes a device from the projection activity's list; removal matches by equals,
 * and an item not in the list leaves it unchanged.
 */
package com.meltavik.look.ui;

import com.meltavik.look.projection.entity.SelectableDevice;

class ProjectionRemoveDeviceTask implements Runnable {
    final ProjectionDeviceListener parent;

    final SelectableDevice item;

    ProjectionRemoveDeviceTask(ProjectionDeviceListener parent, SelectableDevice item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void run() {
        parent.activity.deviceList.remove(item);
    }

}
