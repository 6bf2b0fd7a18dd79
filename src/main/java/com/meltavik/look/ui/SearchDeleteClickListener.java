/*
 * Debounced click listener, built by SearchActivity's view binding, that hands the clicked view to
 * the activity's onDelete.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDeleteClickListener extends DebouncingOnClickListener {
    final SearchActivity_ViewBinding binding;
    final SearchActivity activity;

    SearchDeleteClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDelete(view);
    }
}
