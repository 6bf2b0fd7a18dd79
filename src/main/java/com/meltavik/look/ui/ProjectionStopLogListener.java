/*
 * Stop callback that only logs the outcome. Unlike ProjectionStopListener, it does not dismiss the
 * loading indicator, wait, report or refresh.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ProjectionStopCallback;
import com.meltavik.look.projection.entity.ProjectionActionEntity;

class ProjectionStopLogListener implements ProjectionStopCallback {

    final ProjectionActivity activity;

    ProjectionStopLogListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopSuccess(ProjectionActionEntity entity) {
        activity.logger.log("stop success");
    }

    @Override
    public void onStopFailure(ProjectionActionEntity entity) {
        activity.logger.log("stop fail");
    }
}
