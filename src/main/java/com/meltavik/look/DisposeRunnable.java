/*
 * Runnable that calls a MainThreadDisposable's onDispose when a scheduler runs it.
 */
package com.meltavik.look;

class DisposeRunnable implements Runnable {

    final MainThreadDisposable task;

    DisposeRunnable(MainThreadDisposable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onDispose();
    }
}
