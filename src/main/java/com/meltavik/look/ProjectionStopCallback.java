package com.meltavik.look;

import com.meltavik.look.projection.entity.ProjectionActionEntity;

/**
 * The result of a stop request, as MediaControlManager.stop(ProjectionStopCallback) reports it.
 */
public interface ProjectionStopCallback {
    void onStopSuccess(ProjectionActionEntity entity);

    void onStopFailure(ProjectionActionEntity entity);
}
