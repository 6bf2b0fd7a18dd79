package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onClick with PathSelectPhoneClickListener, so the passed view tells the two click sources
 * apart.
 */
class PathSelectSdcardClickListener extends DebouncingOnClickListener {
    final PathSelectActivity_ViewBinding binding;
    final PathSelectActivity activity;

    PathSelectSdcardClickListener(PathSelectActivity_ViewBinding binding, PathSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
