/*
 * Debounced click listener created by the controller's view binding; each accepted click hands the
 * clicked View to the controller's shared onClick, which picks the action from it.
 */
package com.meltavik.look.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaControllerCastClick extends DebouncingOnClickListener {

    final MediaController_ViewBinding binding;
    final MediaController controller;

    MediaControllerCastClick(MediaController_ViewBinding binding, MediaController controller) {
        super();
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View v) {
        controller.onClick(v);
    }
}
