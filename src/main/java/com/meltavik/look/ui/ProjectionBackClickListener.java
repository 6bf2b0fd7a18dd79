/*
 * Debounced click listener for the projection screen's back view. It calls onViewClicked, the same
 * method used by the screen's other click listeners, so only the view argument differs.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionBackClickListener extends DebouncingOnClickListener {

    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity activity;

    ProjectionBackClickListener(ProjectionActivity_ViewBinding binding, ProjectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
