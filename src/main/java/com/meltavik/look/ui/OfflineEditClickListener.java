package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares onClick with OfflineBackClickListener, so the passed view is what tells the two sources
 * apart.
 */
class OfflineEditClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding binding;
    final OfflineCacheActivity activity;

    OfflineEditClickListener(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
