/*
 * RxJava observer for a like request on the main activity: a result that passes its checks is kept
 * on the activity, and errors are only logged.
 */
package com.meltavik.look.ui;

import com.meltavik.look.ErrorLogger;
import com.meltavik.look.bean.LikeResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LikeResultObserver implements Observer<LikeResult> {
    final MainActivity activity;

    LikeResultObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(LikeResult result) {
        onLikeResult(result);
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Only a non-null result with code 1 and more than three videos is accepted, so a list of
     * exactly 3 is dropped; an accepted result is stored even while likeEnabled is false.
     */
    public void onLikeResult(LikeResult result) {
        if (result != null && result.getCode() == 1 && result.getVideos() != null && result.getVideos().size() > 3) {
            activity.likeResult = result;
            if (activity.likeEnabled) {
                activity.showLike(result);
            }
        }
    }

}
