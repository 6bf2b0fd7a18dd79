/*
 * Debounced click listener for the offline cache screen's back view. It hands the clicked view to
 * the activity's onClick, and that view is what lets the shared handler tell this source from
 * others.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineBackClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding binding;
    final OfflineCacheActivity activity;

    OfflineBackClickListener(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
