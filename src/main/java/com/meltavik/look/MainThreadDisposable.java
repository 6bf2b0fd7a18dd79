/*
 * Disposable whose cleanup, onDispose, runs at most once and on the Android main thread. The first
 * dispose call runs it directly when it is already on the main looper, and otherwise posts it
 * through MainScheduler.
 */
package com.meltavik.look;

import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *一次性执行的取消任务
 */
public abstract class MainThreadDisposable implements Disposable {

    private final AtomicBoolean disposed = new AtomicBoolean();

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of any concurrent dispose calls proceed.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 在当前线程执行取消任务
                onDispose();
            } else {
                //如果当前线程 是在子线程中，将取消任务post到MainScheduler中执行
                MainScheduler.mainThread().scheduleDirect(new DisposeRunnable(this));
            }
        }
    }

    protected abstract void onDispose();
}
