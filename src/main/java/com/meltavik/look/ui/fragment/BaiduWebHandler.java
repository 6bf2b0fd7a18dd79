/*
 * Handler for the owning fragment that stops its swipe-refresh spinner on every message it
 * receives, whatever the message's what value.
 */
package com.meltavik.look.ui.fragment;

import android.os.Handler;
import android.os.Message;

class BaiduWebHandler extends Handler {
  final BaiduWebFragment fragment;

  BaiduWebHandler(BaiduWebFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    fragment.mSwipeRefreshLayout.setRefreshing(false);
  }
}
