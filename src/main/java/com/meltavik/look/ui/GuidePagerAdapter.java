/*
 * Supplies the guide ViewPager's pages straight from GuideActivity's fragments list, so page count
 * and order follow that list.
 */
package com.meltavik.look.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class GuidePagerAdapter extends FragmentPagerAdapter {

  final GuideActivity activity;

  GuidePagerAdapter(GuideActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    // position runs from 0 to getCount() minus 1 and indexes the same list.
    return activity.fragments.get(position);
  }

  @Override
  public int getCount() {
    return activity.fragments.size();
  }
}
