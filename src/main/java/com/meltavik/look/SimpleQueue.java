/*
 * Minimal queue contract: offer a non-null value, poll one that may be null, test for emptiness,
 * and clear.
 */
package com.meltavik.look;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * 简单的队列接口
 *
 */
public interface SimpleQueue<T> {

    boolean offer(@NonNull T value);

    @Nullable
    T poll();

    boolean isEmpty();

    void clear();
}
