package com.meltavik.look;

/**
 * A map step for {@code Observable.map}: converters implement {@link #convert}.
 */
public interface Function<T, R> extends io.reactivex.functions.Function<T, R> {

    R convert(T value);

    @Override
    default R apply(T value) {
        return convert(value);
    }
}
