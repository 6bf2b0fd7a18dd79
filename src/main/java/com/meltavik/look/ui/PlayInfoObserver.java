/*
 * Handles the play-info reply requested by VideoIdPlayTask on the main thread, either opening the
 * video cache screen or showing a failure toast; loading is dismissed in every outcome.
 */
package com.meltavik.look.ui;

import com.meltavik.look.bean.VPlayResult;
import com.meltavik.look.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PlayInfoObserver implements Observer<VPlayResult> {
    final VideoIdPlayTask parent;

    PlayInfoObserver(VideoIdPlayTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(VPlayResult result) {
        onPlayResult(result);
    }

    @Override
    public void onError(Throwable e) {
        // A network or parsing error ends the same way as an unusable reply: loading is dismissed
        // and the same fixed toast is shown.
        parent.activity.dismissLoading();
        ToastUtil.show(parent.activity.context, "\u83b7\u53d6\u5267\u96c6\u4fe1\u606f\u5931\u8d25");
    }

    @Override
    public void onComplete() {
    }

    public void onPlayResult(VPlayResult result) {
        parent.activity.dismissLoading();
        // Success needs status 0 and at least one entry in getMoves; a reply with status 0 and an
        // empty list still takes the failure branch.
        if (result == null || result.getStatus() != 0 || result.getMoves() == null || result.getMoves().size() <= 0) {
            ToastUtil.show(parent.activity.context, "\u83b7\u53d6\u5267\u96c6\u4fe1\u606f\u5931\u8d25");
        } else {
            VideoCacheActivity.start(parent.activity.context, parent.url, result, null, null);
        }
    }

}
