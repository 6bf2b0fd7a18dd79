/*
 * Orders ad entries by ascending location value.
 */
package com.meltavik.look.ui.fragment.nav;

import com.meltavik.look.bean.AdsInfo;

import java.util.Comparator;

class AdsLocationComparator implements Comparator<AdsInfo> {
  final HomeRecFragment fragment;

  AdsLocationComparator(HomeRecFragment fragment) {
    this.fragment = fragment;
  }

  @Override public int compare(AdsInfo o1, AdsInfo o2) {
    return compareLocation(o1, o2);
  }

  /**
   * Returns 1, 0 or -1; locations 3 and 5 give -1, so 3 sorts first, and equal locations give 0.
   */
  public int compareLocation(AdsInfo o1, AdsInfo o2) {
    return o1.getLocation() > o2.getLocation() ? 1
        : (o1.getLocation() == o2.getLocation() ? 0 : -1);
  }
}
