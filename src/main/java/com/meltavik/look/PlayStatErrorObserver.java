/*
 * Watches playback-stat replies and logs a statistical_error analytics event through MobclickAgent
 * for any non-null reply whose code is 0. Subscription, errors and completion do nothing, so a
 * failed request records nothing.
 */
package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayStatErrorObserver implements Observer<SampleResult> {
    final AppTracker tracker;

    PlayStatErrorObserver(final AppTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onNext(SampleResult sampleResult) {
        onSampleResult(sampleResult);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * Callable directly as well as through onNext.
     */
    public void onSampleResult(SampleResult sampleResult) {
        if (sampleResult != null) {
            if (sampleResult.getCode() == 0) {
                MobclickAgent.onEvent(AppContext.getInstance(), "statistical_error");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
