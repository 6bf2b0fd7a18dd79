package com.meltavik.look;

/**
 * A scheduler hook of {@link RxSchedulerHooks}: RxJava's function type under the project's name.
 */
public interface HookFunction<T, R> extends io.reactivex.functions.Function<T, R> {
}
