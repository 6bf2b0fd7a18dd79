/*
 * Builds SortHomeFragment's rank tabs from one response. A status of 0 with a non-empty card list
 * stores the cards, stops the loading animation, swaps the loading layout for the pager and tab
 * strip, and wires both to a new pager adapter. Any other result, and any error, puts an error
 * message in the loading text and makes the loading layout clickable. All UI work is skipped once
 * the fragment is no longer added.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.meltavik.look.util.LogUtil;
import com.meltavik.look.R;
import com.meltavik.look.bean.RankCardResult;
import com.meltavik.look.bean.WebCardInfo;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SortHomeObserver implements Observer<RankCardResult> {
  final SortHomeFragment fragment;

  SortHomeObserver(SortHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(RankCardResult value) {
    onRankResult(value);
  }

  @Override
  public void onError(Throwable e) {
    LogUtil.log(e);
    if (fragment.isAdded()) {
      fragment.mIvLoadingName.setText(fragment.getString(R.string.network_error_pop));
      fragment.mLLLoading.setClickable(true);
    }
  }

  @Override
  public void onComplete() {
  }

  public void onRankResult(RankCardResult result) {
    if (fragment.isAdded()) {
      if (result.getStatus() == 0) {
        List<WebCardInfo> cards = result.getWebCard();
        if (cards != null && cards.size() > 0) {
          fragment.webCards = cards;
          fragment.loadingAnim.stop();
          fragment.mLLLoading.setVisibility(View.GONE);
          fragment.mViewPager.setVisibility(View.VISIBLE);
          fragment.mTabLayout.setVisibility(View.VISIBLE);
          fragment.pagerAdapter = fragment.new SortPagerAdapter(fragment.getChildFragmentManager());
          fragment.mViewPager.setAdapter(fragment.pagerAdapter);
          fragment.mTabLayout.setupWithViewPager(fragment.mViewPager);
          fragment.mViewPager.addOnPageChangeListener(new SortPageChangeListener(this));
          // Returning here skips the error text below; a non-zero status and an empty or null card
          // list both fall through to it.
          return;
        }
      }
      fragment.mIvLoadingName.setText(fragment.getString(R.string.data_error_pop));
      fragment.mLLLoading.setClickable(true);
    }
  }
}
