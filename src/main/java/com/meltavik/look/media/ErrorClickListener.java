/*
 * Debounced click listener created for a SmallVideoPlayerView; each click the base class accepts
 * calls the view's errorOnclick with no arguments.
 */
package com.meltavik.look.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorClickListener extends DebouncingOnClickListener {

    final SmallVideoPlayerView_ViewBinding binding;
    final SmallVideoPlayerView view;

    ErrorClickListener(SmallVideoPlayerView_ViewBinding binding, SmallVideoPlayerView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.errorOnclick();
    }
}
