/*
 * Shows keyword suggestions for one typed keyword in SearchKeyFragment's list, or shows the empty
 * view on an error, a failed code or a cleared keyword. The keyword captured at construction is
 * compared with the fragment's currentKeyword, so a late reply for an older keyword is dropped.
 */
package com.meltavik.look.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.meltavik.look.bean.search.SKeys;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchKeysObserver implements Observer<SKeys> {
  final SearchKeyFragment fragment;

  final String keyword;

  SearchKeysObserver(SearchKeyFragment fragment, String keyword) {
    this.fragment = fragment;
    this.keyword = keyword;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(SKeys value) {
    onKeysResult(value);
  }

  @Override
  public void onError(Throwable e) {
    fragment.emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onComplete() {
  }

  public void onKeysResult(SKeys keys) {
    if (keys != null && keys.getCode() == 1) {
      if (!TextUtils.isEmpty(fragment.currentKeyword)) {
        // A stale reply, whose keyword no longer matches the current one, changes nothing on
        // screen.
        if (fragment.currentKeyword.equals(keyword)) {
          if (fragment.keysAdapter != null) {
            fragment.emptyView.setVisibility(View.INVISIBLE);
            fragment.keysAdapter.setData(keys.getData());
          }
        }
      } else {
        // With the input cleared, earlier suggestions are wiped and the empty view shows.
        fragment.keysAdapter.setData(null);
        fragment.emptyView.setVisibility(View.VISIBLE);
      }
    } else {
      if (fragment.keysAdapter != null) {
        fragment.keysAdapter.setData(null);
        fragment.emptyView.setVisibility(View.VISIBLE);
      }
    }
  }
}
