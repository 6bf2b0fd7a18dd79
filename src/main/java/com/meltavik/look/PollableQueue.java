/*
 * SimpleQueue variant that marks poll as nullable.
 */
package com.meltavik.look;

import io.reactivex.annotations.Nullable;

/**
 * 可获取的队列接口
 *
 */
public interface PollableQueue<T> extends SimpleQueue<T> {
    @Override
    @Nullable
    T poll();
}
