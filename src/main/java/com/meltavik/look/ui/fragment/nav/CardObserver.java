/*
 * Handles the result of a recommendation card request. On success it reports load time for the
 * main feed and stores the first main-feed bean of the process in the shared app cache. It then
 * shows a toast when the status says there is no new data, or otherwise hands the box list to the
 * adapter. On failure it logs the error, records analytics events and shows an error message. Each
 * path that touches the UI first checks that the fragment is still attached and stops the refresh
 * spinner.
 */
package com.meltavik.look.ui.fragment.nav;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.CardBean;
import com.meltavik.look.db.bean.BoxInfo;
import com.meltavik.look.ErrorLogger;
import com.meltavik.look.DetailStatReporter;
import com.meltavik.look.util.StringUtils;
import com.meltavik.look.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CardObserver implements Observer<CardBean> {
  final HomeRecFragment fragment;
  /**
   * Request start time in milliseconds; a value of 0 or 1 turns off the load-time report.
   */
  final long startTime;
  CardObserver(HomeRecFragment fragment, long startTime) {
    this.fragment = fragment;
    this.startTime = startTime;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(CardBean value) {
    onCardLoaded(value);
  }

  @Override public void onError(Throwable e) {
    ErrorLogger.log(e);
    // A timeout records both events: the timeout event here and, because it is not a
    // ConnectException, the general error event below. A ConnectException records neither event.
    if (e instanceof SocketTimeoutException) {
      Map<String, String> kv = new HashMap<>();
      kv.put("request_err", e.getMessage());
      MobclickAgent.onEvent(fragment.getContext(), "time_out_of_getcard", kv);
    }
    if (!(e instanceof ConnectException)) {
      Map<String, String> kv = new HashMap<>();
      kv.put("request_err", e.getMessage());
      MobclickAgent.onEvent(fragment.getContext(), "error_of_getcard", kv);
    }
    if (fragment.getHost() != null) {
      if (fragment.mSwipeRefreshLayout != null) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);

      }
      if (fragment.mErrorText != null) {
        fragment.mErrorText.setText(fragment.getString(R.string.data_error_pop));
      }
    }
  }

  @Override public void onComplete() {
    if (fragment.getHost() != null) {
      if (fragment.mSwipeRefreshLayout != null) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
      }
    }
  }

  public void onCardLoaded(CardBean bean) {
    // Load time is reported in seconds; a request started 2500 ms earlier gives 2.5.
    if (TextUtils.isEmpty(fragment.channel) && startTime > 1) {
      float used = ((float) (System.currentTimeMillis() - startTime)) / 1000;
      DetailStatReporter.getInstance().report(1, used);
    }
    // the first matching response is stored once in the shared cache
    if (fragment.mode == 0) {
      if (AppContext.getInstance().getCache() != null) {
        if (StringUtils.isEmpty(fragment.channel) && bean != null) {
          if (!HomeRecFragment.cardCached) {
            HomeRecFragment.cardCached = true;
            // The bean is serialised to JSON and wrapped in a NetworkResponse so it can be stored
            // as a Volley cache entry under the recommend_card_info key.
            String data = AppContext.getInstance().getGson().toJson(bean);
            Cache.Entry e = HttpHeaderParser.parseCacheHeaders(new NetworkResponse(data.getBytes()));
            AppContext.getInstance().getCache().put("recommend_card_info", e);
          }
        }
      }
    }
    if (fragment.getHost() != null) {
      if (fragment.mSwipeRefreshLayout != null) {
        fragment.mSwipeRefreshLayout.setRefreshing(false);
      }

      if (bean != null) {
        // The timestamp is saved before the status check, so it is updated even when status is 1.
        fragment.lastTimestamp = bean.getLast_ts();
        int status = bean.getStatus();
        if (status == 1) {
          ToastUtil.show(fragment.getContext(), "已是最新数据");
        } else {
          List<BoxInfo> boxes = bean.getBoxes();
          if (boxes != null) {
            // A non-empty moreTag appends a more box at the end of the list.
            if (!TextUtils.isEmpty(fragment.moreTag)) {
              BoxInfo moreInfo = new BoxInfo();
              moreInfo.setType("more");
              boxes.add(moreInfo);
            }
            if (fragment.mLoadingLayout != null) {
              fragment.mLoadingLayout.setVisibility(View.GONE);
            }
            if (fragment.adapter != null) {
              fragment.adapter.setBoxes(boxes);
            }
          }
        }
      }
    }
  }
}
