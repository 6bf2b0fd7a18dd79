/*
 * Receives device connect and disconnect callbacks and wraps each device in an add or remove task
 * run through runOnUiThread. That call runs the task at once on the UI thread, or posts it there
 * from any other thread.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ProjectionDeviceCallback;
import com.meltavik.look.projection.entity.SelectableDevice;

class ProjectionDeviceListener implements ProjectionDeviceCallback {
    final ProjectionActivity activity;

    ProjectionDeviceListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceConnected(SelectableDevice selectableDevice) {
        activity.runOnUiThread(new ProjectionAddDeviceTask(this, selectableDevice));
    }

    @Override
    public void onDeviceDisconnected(SelectableDevice selectableDevice) {
        activity.runOnUiThread(new ProjectionRemoveDeviceTask(this, selectableDevice));
    }
}
