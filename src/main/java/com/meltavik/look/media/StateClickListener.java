package com.meltavik.look.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that calls the view's onStateClick; the clicked view itself is ignored.
 */
class StateClickListener extends DebouncingOnClickListener {

    final SmallVideoPlayerView_ViewBinding binding;
    final SmallVideoPlayerView view;

    StateClickListener(SmallVideoPlayerView_ViewBinding binding, SmallVideoPlayerView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        view.onStateClick();
    }
}
