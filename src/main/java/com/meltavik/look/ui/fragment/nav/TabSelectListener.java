/*
 * Sends an analytics event each time a tab is selected; unselecting or reselecting a tab does
 * nothing.
 */
package com.meltavik.look.ui.fragment.nav;

import com.meltavik.look.widget.tab.YJTabLayout;
import com.umeng.analytics.MobclickAgent;

class TabSelectListener implements YJTabLayout.OnTabSelectedListener {
  final HomeDataFragment fragment;

  TabSelectListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onTabSelected(YJTabLayout.Tab tab) {
    // The position is appended after the literal 0, so position 3 gives main_open_top03 and
    // position 12 gives main_open_top012.
    MobclickAgent.onEvent(fragment.getContext(), "main_open_top0" + tab.getPosition());
  }

  @Override public void onTabUnselected(YJTabLayout.Tab tab) {
  }

  @Override public void onTabReselected(YJTabLayout.Tab tab) {
  }
}
