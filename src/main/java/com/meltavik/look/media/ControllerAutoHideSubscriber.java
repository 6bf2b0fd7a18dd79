/*
 * Rx observer that hides the media controller each time its stream emits, ignoring the emitted
 * value; hiding happens only when the controller layout is visible, the controller is unlocked,
 * and play state is none of 2, 5, 6 or 7.
 */
package com.meltavik.look.media;

import android.view.View;

/**
 * 多久没操作自动隐藏
 */
class ControllerAutoHideSubscriber implements io.reactivex.Observer<Object> {

    final PlaybackHolder owner;

    ControllerAutoHideSubscriber(PlaybackHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Keeps the subscription handle on the controller so the auto-hide stream can be cancelled
        // from there.
        owner.controller.autoHideDisposable = d;
    }

    @Override
    public void onNext(Object o) {
        if (owner.controller.mControllerLayout.getVisibility() == View.VISIBLE && owner.controller.playState != 7 && owner.controller.playState != 2 &&
                owner.controller.playState != 6 && !owner.controller.locked && owner.controller.playState != 5) {
            owner.controller.hide();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
