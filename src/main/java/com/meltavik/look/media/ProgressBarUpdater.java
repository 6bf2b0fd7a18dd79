/*
 * Rx observer that copies the player's current position into the video progress bar on each
 * emission, but only while play state is 4; the emitted value is not used.
 */
package com.meltavik.look.media;

/**
 * 更新进度条
 */
class ProgressBarUpdater implements io.reactivex.Observer<Long> {

    final PlaybackHolder owner;

    ProgressBarUpdater(PlaybackHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onNext(Long o) {
        updateProgressBar(o);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Keeps the subscription handle on the controller so the progress stream can be cancelled
        // from there.
        owner.controller.progressDisposable = d;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void updateProgressBar(Long o) {
        if (owner.controller.playState == 4) {
            // Position goes in unscaled, so the bar's max must use the same unit; the int cast
            // truncates large positions.
            owner.controller.mVideoProgressBar.setProgress((int) owner.controller.player.getCurrentPosition());
        }
    }

}
