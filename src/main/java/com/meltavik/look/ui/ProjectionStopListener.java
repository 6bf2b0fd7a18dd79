/*
 * Handles the outcome of a stop request. On success it logs and, 3000 ms later, runs
 * ProjectionStopRunnable on the activity's handler. On failure it dismisses the loading indicator
 * at once and logs.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ProjectionStopCallback;
import com.meltavik.look.projection.entity.ProjectionActionEntity;

class ProjectionStopListener implements ProjectionStopCallback {
    final ProjectionActivity activity;

    ProjectionStopListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopSuccess(ProjectionActionEntity entity) {
        activity.logger.log("stop success");
        // The loading indicator stays up during the 3000 ms delay until the runnable dismisses it.
        activity.handler.postDelayed(new ProjectionStopRunnable(this), 3000);
    }

    @Override
    public void onStopFailure(ProjectionActionEntity entity) {
        activity.dismissLoading();
        activity.logger.log("stop fail");
    }
}
