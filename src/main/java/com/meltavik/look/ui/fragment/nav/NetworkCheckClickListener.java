/*
 * Loads the fragment's data again on each click, but only when NetworkUtil reports a network;
 * otherwise it shows a toast instead.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;

class NetworkCheckClickListener implements View.OnClickListener {
  final HomeDataFragment fragment;

  NetworkCheckClickListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * This is a plain OnClickListener, so repeat taps are not debounced and each one checks the
   * network again.
   */
  @Override public void onClick(View view) {
     if(!NetworkUtil.isNetworkAvailable(fragment.context))
       ToastUtil.show(fragment.getContext(), "请检查网络链接");
    else
       fragment.loadData();
  }
}
