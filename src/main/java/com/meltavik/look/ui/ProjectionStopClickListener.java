/*
 * Debounced click listener for the stop view. It forwards to onViewClicked, shared by all the
 * projection screen's click listeners, so the view argument is what identifies this click.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionStopClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity activity;

    ProjectionStopClickListener(ProjectionActivity_ViewBinding binding, ProjectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
