package com.meltavik.look;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler for network and disk work.
 */
public final class IoScheduler {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
