/*
 * Debounced click handler for a row in the offline cache list; it forwards the clicked view to the
 * row holder's onClick, which decides what the click does.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineVideoRowClickListener extends DebouncingOnClickListener {
    final OfflineCacheActivity$VideoHolder_ViewBinding binding;

    final OfflineCacheActivity.VideoHolder holder;

    OfflineVideoRowClickListener(OfflineCacheActivity$VideoHolder_ViewBinding binding, OfflineCacheActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }

}
