/*
 * Receives the result of VideoClient.reportSample's background report: onNext passes it to
 * handleResult. Every callback, including handleResult and onError, has an empty body, so neither
 * a result nor an error has any further effect.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SampleSubscriber implements Observer<SampleResult> {
    final VideoClient client;

    SampleSubscriber(VideoClient client) {
        this.client = client;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SampleResult result) {
        handleResult(result);
    }

    public void handleResult(SampleResult response) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
