/*
 * Debounced click handler on the offline cache screen that hands the clicked view to
 * deleteAllSelectedItems, so the activity alone decides which items are removed.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineDeleteClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding binding;

    final OfflineCacheActivity activity;

    OfflineDeleteClickListener(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.deleteAllSelectedItems(view);
    }

}
