package com.meltavik.look;

import com.meltavik.look.bean.SampleResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class StatErrorObserverOne implements Observer {
    final AppTracker outer;

    StatErrorObserverOne(final AppTracker outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object sampleResult) {
        onSampleResult((SampleResult) sampleResult);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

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
