/*
 * Debounced click listener created by the controller's view binding that passes the clicked View
 * to the controller's shared onClick, which tells buttons apart by that View.
 */
package com.meltavik.look.media;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MediaControllerForwardClick extends DebouncingOnClickListener {

    final MediaController_ViewBinding binding;
    final MediaController controller;

    MediaControllerForwardClick(MediaController_ViewBinding binding, MediaController controller) {
        super();
        this.binding = binding;
        this.controller = controller;
    }

    @Override
    public void doClick(View v) {
        controller.onClick(v);
    }
}
