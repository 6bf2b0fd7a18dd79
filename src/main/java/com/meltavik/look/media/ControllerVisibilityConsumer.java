/*
 * Toggle action for the controller: a visible controller is hidden unless play state is 5, and a
 * hidden one is shown only in play state 4 or 5.
 */
package com.meltavik.look.media;

import android.view.View;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 控制器的显示与隐藏
 */
class ControllerVisibilityConsumer implements Consumer<Object> {

    final PlaybackHolder owner;

    ControllerVisibilityConsumer(PlaybackHolder holder) {
        this.owner = holder;
    }

    @Override
    public void accept(@NonNull Object o) {
        if (owner.controller.mControllerLayout.getVisibility() == View.VISIBLE && owner.controller.playState != 5) {
            owner.controller.hide();
        } else {
            // A visible controller in state 5 reaches this branch too and has show() called again.
            if (owner.controller.playState == 4 || owner.controller.playState == 5) {
                // Showing is skipped while an animation runs or the controller is locked.
                if (!owner.controller.animating && !owner.controller.locked) {
                    owner.controller.show();
                }
            }
        }
    }
}
