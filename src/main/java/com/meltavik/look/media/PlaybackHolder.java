package com.meltavik.look.media;

import com.meltavik.look.MainScheduler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * The controller's Rx side: the auto-hide countdown, the thin bar's progress ticker and the tap
 * toggle.
 */
class PlaybackHolder {
    final MediaController controller;
    final ControllerVisibilityConsumer toggle = new ControllerVisibilityConsumer(this);

    PlaybackHolder(MediaController controller) {
        this.controller = controller;
    }

    /** Restarts the countdown after which unused controls hide. */
    void autoHide(int timeoutMs) {
        if (controller.autoHideDisposable != null) {
            controller.autoHideDisposable.dispose();
        }
        Observable.timer(timeoutMs, TimeUnit.MILLISECONDS).observeOn(MainScheduler.mainThread())
                .subscribe(new ControllerAutoHideSubscriber(this));
    }

    void startProgress() {
        Observable.interval(1, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread())
                .subscribe(new ProgressBarUpdater(this));
    }
}
