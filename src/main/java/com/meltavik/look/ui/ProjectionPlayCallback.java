/*
 * Handles a play command's result on the projection screen; success binds and then unbinds the
 * activity with DlnaManager, in that order.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ControlCallback;
import com.meltavik.look.DlnaManager;
import com.meltavik.look.projection.entity.DeviceAction;

class ProjectionPlayCallback implements ControlCallback {
    final ProjectionActivity activity;

    ProjectionPlayCallback(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DeviceAction action) {
        activity.logger.info("play success");
        DlnaManager.getInstance().bind(activity);
        DlnaManager.getInstance().unbind(activity);
    }

    @Override
    public void onFail(DeviceAction action) {
        activity.logger.info("play fail");
        // Failure rolls the activity back to not playing: message 165 goes to its handler, then
        // the playing flag is cleared before resetPlayState runs.
        activity.handler.sendEmptyMessage(165);
        activity.playing = false;
        activity.resetPlayState();
    }

}
