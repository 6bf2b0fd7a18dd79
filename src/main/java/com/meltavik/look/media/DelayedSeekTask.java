/*
 * Runnable posted by the seek bar listener that tells the seek listener, if set, that a seek
 * starts and then seeks to the stored position.
 */
package com.meltavik.look.media;

class DelayedSeekTask implements Runnable {

    final MediaSeekBarListener listener;
    final long position;

    DelayedSeekTask(MediaSeekBarListener listener, long position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        if (listener.controller.seekListener != null) {
            listener.controller.seekListener.onSeekStart();
        }
        // The cast truncates positions above Integer.MAX_VALUE.
        listener.controller.seekTo((int) position);
    }
}
