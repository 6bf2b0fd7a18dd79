/*
 * Keeps the tab indicator of VipActivity following the pager while pages scroll. The selection and
 * scroll-state callbacks do nothing.
 */
package com.meltavik.look.ui;

import android.support.v4.view.ViewPager;

class VipPageChangeListener implements ViewPager.OnPageChangeListener {
  final VipActivity activity;

  VipPageChangeListener(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // positionOffset runs from 0 to 1 between page position and the next page, so the indicator
    // moves in step with the drag.
    activity.tabLayout.setScrollPosition(position, positionOffset, false);
  }

  @Override
  public void onPageSelected(int position) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
