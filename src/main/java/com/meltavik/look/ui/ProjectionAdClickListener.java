/*
 * Debounced click listener that hands a click on the projection screen's ad view to the activity's
 * clickAd, passing the clicked view so the handler can act on it.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProjectionAdClickListener extends DebouncingOnClickListener {
    final ProjectionActivity_ViewBinding binding;
    final ProjectionActivity activity;

    ProjectionAdClickListener(ProjectionActivity_ViewBinding binding, ProjectionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickAd(view);
    }
}
