/*
 * Debounced click listener that sends a click on the delete-history view to the search activity's
 * onDeleteHistory. The base class drops rapid repeat clicks.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteHistoryListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchDeleteHistoryListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDeleteHistory(view);
    }
}
