/*
 * Wraps a call to finish on the projection activity, so closing it can be scheduled as a Runnable.
 */
package com.meltavik.look.ui;

class ProjectionFinishRunnable implements Runnable {
    final ProjectionActivity activity;

    ProjectionFinishRunnable(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
