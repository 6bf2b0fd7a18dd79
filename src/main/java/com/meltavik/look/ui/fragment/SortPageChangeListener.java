/*
 * Logs a MobclickAgent event for each selected sort tab, padding the position to two digits:
 * position 3 gives "sort_open_top03", and position 12 gives "sort_open_top12".
 */
package com.meltavik.look.ui.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class SortPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final SortHomeObserver owner;

  SortPageChangeListener(SortHomeObserver owner) {
    this.owner = owner;
  }

  @Override
  public void onPageSelected(int position) {
    String eventId = position >= 10 ? "sort_open_top" + position : "sort_open_top0" + position;
    MobclickAgent.onEvent(owner.fragment.getContext(), eventId);
  }
}
