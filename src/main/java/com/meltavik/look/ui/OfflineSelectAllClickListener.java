/*
 * Debounced click handler that passes the clicked view to the offline cache activity's
 * selectOrUnselectAllItems; the DebouncingOnClickListener base drops rapid repeat taps before
 * doClick.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineSelectAllClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity_ViewBinding binding;

    final OfflineCacheActivity activity;

    OfflineSelectAllClickListener(OfflineCacheActivity_ViewBinding binding, OfflineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectOrUnselectAllItems(view);
    }

}
