/*
 * Runs after a successful stop: dismisses loading, reports a play log with the current movie's id
 * and position, then refreshes the view.
 */
package com.meltavik.look.ui;

class ProjectionStopRunnable implements Runnable {
    final ProjectionStopListener listener;

    ProjectionStopRunnable(ProjectionStopListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.dismissLoading();
        // movieResult and its msg must be non-null here, or this line throws.
        listener.activity.reportPlayLog(listener.activity.movieResult.getMsg().getId(), String.valueOf(listener.activity.position));
        listener.activity.refreshView();
    }
}
