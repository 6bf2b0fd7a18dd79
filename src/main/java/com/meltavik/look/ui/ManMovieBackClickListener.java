/*
 * Debounced Butter Knife click handler for the movie screen that passes the clicked view to the
 * activity's onBack; the binding reference is kept but not read.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManMovieBackClickListener extends DebouncingOnClickListener {
    final ManMovieActivity_ViewBinding binding;

    final ManMovieActivity activity;

    ManMovieBackClickListener(ManMovieActivity_ViewBinding binding, ManMovieActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBack(view);
    }

}
