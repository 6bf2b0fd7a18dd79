/*
 * Receives search results from an RxJava stream and applies them to SearchActivity's hint text and
 * result adapter. Only onNext changes the screen; errors are logged, and subscribe and completion
 * do nothing.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ErrorLogger;
import com.meltavik.look.bean.search.SResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchResultObserver implements Observer<SResult> {
    final SearchActivity activity;

    SearchResultObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SResult sResult) {
        applyResult(sResult);
    }

    public void applyResult(SResult sResult) {
        // Only a non-null result with code 1 is applied; any other code leaves the hint and list
        // as they were.
        if (sResult != null && sResult.getCode() == 1) {
            // Each view is checked separately, so a missing editor still lets the adapter get the
            // data.
            if (activity.mEditText != null) {
                activity.mEditText.setHint(sResult.getKey());
            }
            if (activity.adapter != null) {
                activity.adapter.setData(sResult.getData());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged; the current list and hint stay on screen.
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
