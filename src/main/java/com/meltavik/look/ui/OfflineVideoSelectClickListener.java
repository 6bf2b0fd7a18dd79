/*
 * Debounced click handler for a row's select control that calls the same holder onClick as the row
 * click listener, so both views share one handler and differ only in the view passed.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineVideoSelectClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity$VideoHolder_ViewBinding binding;

    final OfflineCacheActivity.VideoHolder holder;

    OfflineVideoSelectClickListener(OfflineCacheActivity$VideoHolder_ViewBinding binding, OfflineCacheActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }

}
