/*
 * Builds YouLiaoFragment's card tabs from one card response. Code 1 with at least one card creates
 * a pager adapter, binds it to the pager and the tab layout, and hides the error layout. Anything
 * else, including an error, shows the error layout.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.meltavik.look.bean.BaiduCard;
import com.meltavik.look.bean.depot.Card;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class YouLiaoCardObserver implements Observer<BaiduCard> {
  final YouLiaoFragment fragment;

  YouLiaoCardObserver(YouLiaoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(BaiduCard value) {
    onCardResult(value);
  }

  @Override
  public void onError(Throwable e) {
    fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onComplete() {
  }

  public void onCardResult(BaiduCard card) {
    if (card != null && card.getCode() == 1) {
      List<Card> cards = card.getCards();
      if (cards != null && cards.size() > 0) {
        fragment.pagerAdapter = fragment.new CardPagerAdapter(fragment.getChildFragmentManager());
        fragment.pagerAdapter.setCards(cards);
        // The offscreen limit equals the card count, so every card page stays alive once it has
        // loaded; with 5 cards the pager keeps up to 5 pages on each side.
        fragment.viewPager.setOffscreenPageLimit(cards.size());
        fragment.viewPager.setAdapter(fragment.pagerAdapter);
        fragment.yjTabLayout.setupWithViewPager(fragment.viewPager);
        fragment.mErrorLoadLayout.setVisibility(View.GONE);
      } else {
        fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
      }
    } else {
      fragment.mErrorLoadLayout.setVisibility(View.VISIBLE);
    }
  }
}
