/*
 * Observer wrapper that serializes signals arriving from several threads into one downstream
 * Observer. Whichever caller takes the emitting flag under the lock delivers directly. Callers
 * that arrive meanwhile append their signal to a queue, and the emitter drains that queue in
 * drainLoop before it releases the flag. Once done is set, later onNext and onComplete calls are
 * dropped and later errors go to RxJavaPlugins. dispose and isDisposed delegate to the upstream
 * Disposable.
 */
package com.meltavik.look;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedSubscriber<T> implements Disposable, Observer<T> {
    final Observer<? super T> downstream;
    final boolean delayError;
    Disposable upstream;
    /**
     * True while one thread is delivering to downstream; guarded by this object's monitor.
     */
    boolean emitting;
    /**
     * Holds signals that arrive while another thread is emitting; it is created lazily in links of
     * 4 and detached by each drain pass.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Volatile so that the fast checks outside the lock see a terminal signal.
     */
    volatile boolean done;

    public SerializedSubscriber(Observer<? super T> actual) {
        this(actual, false);
    }

    public SerializedSubscriber(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate accepts only the first upstream; a second one is disposed and reported.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        // Calls made before onSubscribe throw NullPointerException, because upstream is still
        // unset.
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item breaks the protocol, so the upstream is cancelled and the item is turned
        // into an error.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have terminated after the
            // first check.
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        // Delivers whatever other threads queued during the downstream call, or clears emitting if
        // nothing was queued.
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                // Another thread terminated between the unlocked check and the lock, so this error
                // is only reported globally.
                reportError = true;
            } else {
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayError the error goes after the queued items; otherwise setFirst
                    // puts it in the queue's first slot, ahead of the rest.
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                reportError = false;
                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (!done) {
            synchronized (this) {
                if (done) {
                    return;
                }
                // The completion is queued for the emitting thread to deliver after the items
                // queued before it.
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    q.add(NotificationLite.complete());
                    return;
                }
                done = true;
                emitting = true;
            }

            downstream.onComplete();
        }
    }

    void drainLoop() {
        AppendOnlyLinkedArrayList<Object> q;
        for (; ; ) {
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // accept returns true once it passes a terminal notification; the loop then ends with
            // emitting still set, so nothing more reaches downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
