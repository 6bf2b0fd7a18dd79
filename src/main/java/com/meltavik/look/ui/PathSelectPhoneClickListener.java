/*
 * Gives PathSelectActivity a click listener that ignores clicks the butterknife debouncing base
 * rejects and passes each accepted one straight to the activity, keeping the binding and activity
 * it was built with.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to onClick, which is shared with PathSelectSdcardClickListener.
 */
class PathSelectPhoneClickListener extends DebouncingOnClickListener {
    final PathSelectActivity_ViewBinding binding;
    final PathSelectActivity activity;

    PathSelectPhoneClickListener(PathSelectActivity_ViewBinding binding, PathSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
