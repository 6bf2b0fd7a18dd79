/*
 * Selecting a tab in the tab layout of VipActivity switches the pager to the page with the same
 * index; reselection and unselection do nothing.
 */
package com.meltavik.look.ui;

import com.meltavik.look.widget.tab.YJTabLayout;

class VipTabSelectedListener implements YJTabLayout.OnTabSelectedListener {
  final VipActivity activity;

  VipTabSelectedListener(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(YJTabLayout.Tab tab) {
    // The tab position is used directly as the page index, so tabs and pages must stay in the same
    // order.
    activity.viewPager.setCurrentItem(tab.getPosition());
  }

  @Override
  public void onTabUnselected(YJTabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(YJTabLayout.Tab tab) {
  }
}
