/*
 * Handles a pause command's result by logging success or failure only; no playing flag, handler
 * message or view is changed either way.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ControlCallback;
import com.meltavik.look.projection.entity.DeviceAction;

class ProjectionPauseCallback implements ControlCallback {
    final ProjectionActivity activity;

    ProjectionPauseCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DeviceAction action) {
        activity.logger.info("pause success");
    }

    @Override
    public void onFail(DeviceAction action) {
        activity.logger.info("pause fail");
    }

}
