/*
 * Refreshes MyFragment's data when run; every event, whatever its wifi state, leads to the same
 * refreshData call.
 */
package com.meltavik.look.ui.fragment;

import com.meltavik.look.bean.event.NetworkEvent;

class NetworkEventRunnable implements Runnable {
  final NetworkEvent event;

  final MyFragment fragment;

  NetworkEventRunnable(MyFragment fragment, NetworkEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override
  public void run() {
    event.isWifi();

    fragment.refreshData();

  }
}
