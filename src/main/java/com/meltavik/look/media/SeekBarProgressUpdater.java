package com.meltavik.look.media;

/**
 * 更新进度条
 */
class SeekBarProgressUpdater implements io.reactivex.Observer<Long> {

    final PlaybackHolder owner;

    SeekBarProgressUpdater(PlaybackHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onNext(Long o) {
        updateSeekBar(o);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        owner.controller.progressDisposable = d;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Moves the bar only when playState is 4; the emitted value is unused and the player's current
     * position is read instead.
     */
    public void updateSeekBar(Long o) {
        if (owner.controller.playState == 4) {
            owner.controller.mVideoSeekBar.setProgress((int) owner.controller.player.getCurrentPosition());
        }
    }

}
