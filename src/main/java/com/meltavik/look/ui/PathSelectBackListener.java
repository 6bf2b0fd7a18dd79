/*
 * Debounced click listener that sends a back click on the path selection screen to the activity's
 * onBack, with the clicked view. The base class drops a repeat click that arrives before it
 * re-enables clicks.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PathSelectBackListener extends DebouncingOnClickListener {
    final PathSelectActivity_ViewBinding binding;
    final PathSelectActivity activity;

    PathSelectBackListener(PathSelectActivity_ViewBinding binding, PathSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack(view);
    }
}
