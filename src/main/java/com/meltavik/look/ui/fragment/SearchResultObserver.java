/*
 * Handles one search response for SearchFragment: it reports the elapsed time since the
 * millisecond timestamp passed in as startTime, then either fills the result list or shows the
 * empty view. An error, a non-1 code, or an empty or null data list all end with the empty view
 * visible.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.meltavik.look.DetailStatReporter;
import com.meltavik.look.bean.search.SResult;
import com.meltavik.look.ui.SearchActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SearchResultObserver implements Observer<SResult> {
  final SearchFragment fragment;

  final long startTime;

  SearchResultObserver(SearchFragment fragment, long startTime) {
    this.fragment = fragment;
    this.startTime = startTime;
  }

  @Override
  public void onSubscribe(Disposable d) {
  }

  @Override
  public void onNext(SResult value) {
    onResult(value);
  }

  @Override
  public void onError(Throwable e) {
    if (fragment.adapter != null) {
      fragment.adapter.setData(null);
    }
    fragment.emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onComplete() {
  }

  public void onResult(SResult result) {
    long endTime = System.currentTimeMillis();
    // Elapsed milliseconds become seconds as a float: a start at 1,000 ms and an end at 3,500 ms
    // gives 2.5.
    float during = ((float) (endTime - startTime)) / 1000;
    // The timing is reported before the code check, so failed searches are timed too.
    DetailStatReporter.getInstance().report(4, during);
    if (result != null && result.getCode() == 1) {
      if (fragment.adapter != null) {
        if (result.getData() != null && result.getData().size() > 0) {
          fragment.emptyView.setVisibility(View.INVISIBLE);
          fragment.adapter.setData(result.getData());
        } else {
          fragment.emptyView.setVisibility(View.VISIBLE);
          fragment.adapter.setData(null);
        }
        // The result's cypher goes to the host only when that host is a SearchActivity and the
        // adapter exists.
        if (fragment.getActivity() instanceof SearchActivity) {
          ((SearchActivity) fragment.getActivity()).showCypher(result.getCypher());
        }
      }
    } else {
      if (fragment.adapter != null) {
        fragment.adapter.setData(null);
      }
      fragment.emptyView.setVisibility(View.VISIBLE);
    }
  }
}
