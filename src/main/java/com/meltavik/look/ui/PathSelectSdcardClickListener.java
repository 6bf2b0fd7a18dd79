package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onClick with PathSelectClickListener, so the passed view tells the two click sources
 * apart.
 */
class PathSelectClickListenerSecond extends DebouncingOnClickListener {
    final PathSelectActivity_ViewBinding binding;
    final PathSelectActivity activity;

    PathSelectClickListenerSecond(PathSelectActivity_ViewBinding binding, PathSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
