/*
 * Handles the result of a stop command: success logs and finishes the projection activity, while
 * failure only logs, so the activity stays open.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ControlCallback;
import com.meltavik.look.projection.entity.DeviceAction;

class ProjectionExitStopCallback implements ControlCallback {
    final ProjectionActivity activity;

    ProjectionExitStopCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DeviceAction action) {
        activity.logger.info("stop success");
        activity.finish();
    }

    @Override
    public void onFail(DeviceAction action) {
        activity.logger.info("stop fail");
    }

}
