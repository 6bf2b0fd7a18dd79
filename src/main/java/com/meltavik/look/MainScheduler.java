/*
 * Supplies an RxJava scheduler that runs work on the Android main thread; it is built once, at
 * class load, from a Callable given to RxSchedulerHooks.initScheduler, and each mainThread call
 * passes that one stored instance through RxSchedulerHooks.onScheduler.
 */
package com.meltavik.look;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The scheduler that runs work on the main thread, through {@link RxSchedulerHooks}.
 */
public final class MainScheduler {

    private static final Scheduler MAIN_THREAD = RxSchedulerHooks.initScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            final Handler handler = new Handler(Looper.getMainLooper());
            return Schedulers.from(new Executor() {
                @Override
                public void execute(Runnable command) {
                    // post queues the task on the main looper, so even work scheduled from the
                    // main thread runs later, not inline.
                    handler.post(command);
                }
            });
        }
    });

    public static Scheduler mainThread() {
        return RxSchedulerHooks.onScheduler(MAIN_THREAD);
    }
}
