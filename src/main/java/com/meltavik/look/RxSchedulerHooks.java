/*
 * Optional hooks that can replace a scheduler when it is created or when it is used; null
 * arguments and null results are rejected. initScheduler calls the supplied Callable directly when
 * no init hook is set, and otherwise hands the Callable to the hook. onScheduler returns its
 * argument unchanged when no hook is set. Checked exceptions from a Callable or hook are rethrown
 * unchecked through Exceptions.propagate.
 */
package com.meltavik.look;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class RxSchedulerHooks {

    private static volatile Function<Callable<Scheduler>, Scheduler> initScheduler;
    private static volatile Function<Scheduler, Scheduler> onScheduler;

    public static Scheduler initScheduler(Callable<Scheduler> initSchedulerParam) {
        if (initSchedulerParam == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Reads the volatile hook into a local once, so the null check and the call use the same
        // function.
        Function<Callable<Scheduler>, Scheduler> f = initScheduler;
        if (f == null) {
            return callRequireScheduler(initSchedulerParam);
        }
        return applyInitFunction(f, initSchedulerParam);
    }

    public static Scheduler onScheduler(Scheduler schedulerParam)  {
        if (schedulerParam == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = onScheduler;
        if (f == null) {
            return schedulerParam;
        }
        return apply(f, schedulerParam);
    }

    static Scheduler callRequireScheduler(Callable<Scheduler> scheduler) {
        try {
            Scheduler d = scheduler.call();
            if (d == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return d;
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows RuntimeExceptions and Errors as they are and wraps
            // checked exceptions in a RuntimeException, so the NullPointerException above passes
            // through unchanged.
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler applyInitFunction(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> scheduler) {
        Scheduler d = apply(f, scheduler);
        if (d == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return d;
    }

    static <T, R> R apply(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

}
