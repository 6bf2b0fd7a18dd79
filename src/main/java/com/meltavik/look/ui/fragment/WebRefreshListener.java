/*
 * On a swipe refresh, reloads the fragment's url in its web view and posts message 1 to the
 * fragment's handler after 500 ms.
 */
package com.meltavik.look.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final WebFragment fragment;

  WebRefreshListener(WebFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.mQyWebView.loadUrl(fragment.url);
    fragment.handler.sendEmptyMessageDelayed(1, 500);
  }
}
