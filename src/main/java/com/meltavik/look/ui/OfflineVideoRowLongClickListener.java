/*
 * Long-click handler for an offline cache row that returns the holder's onLongClick result; a true
 * result consumes the press, so no ordinary click follows.
 */
package com.meltavik.look.ui;

import android.view.View;

class OfflineVideoRowLongClickListener implements View.OnLongClickListener {
    final OfflineCacheActivity$VideoHolder_ViewBinding binding;

    final OfflineCacheActivity.VideoHolder holder;

    OfflineVideoRowLongClickListener(OfflineCacheActivity$VideoHolder_ViewBinding binding, OfflineCacheActivity.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        return holder.onLongClick();
    }

}
