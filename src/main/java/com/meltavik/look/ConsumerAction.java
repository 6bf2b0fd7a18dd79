package com.meltavik.look;

import io.reactivex.functions.Consumer;

/**
 * An RxJava consumer under the project's name.
 */
public interface ConsumerAction<T> extends Consumer<T> {
}
