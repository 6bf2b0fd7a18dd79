/*
 * Declares the config fetch that ConfigClient answers from the service host.
 */
package com.meltavik.look;

import com.meltavik.look.bean.ConfigResult;

import io.reactivex.Observable;

/**
 * The remote control config.
 */
public interface AppApi {

    Observable<ConfigResult> fetchConfig(int isStart);
}
