package com.meltavik.look.ui;

import com.meltavik.look.bean.subject.SjCard;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Gives SubjectActivity its tabs, one per subject card; no cards or an error shows the failed
 * state (tap to retry).
 */
class CardLoadCallback implements Observer<SjCard> {
    final SubjectActivity activity;

    CardLoadCallback(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(SjCard card) {
        if (card != null && card.getCards() != null && card.getCards().size() > 0) {
            activity.pagerAdapter.setCards(card.getCards());
            activity.hideLoading();
        } else {
            activity.showLoadState(2);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.showLoadState(2);
    }

    @Override
    public void onComplete() {
    }
}
