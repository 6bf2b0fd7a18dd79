/*
 * Gives sorting code an ordering for AdsInfo entries, with compare delegating to
 * compareByLocation.
 */
package com.meltavik.look.ui.fragment.nav;

import com.meltavik.look.bean.AdsInfo;

import java.util.Comparator;

/**
 * Orders AdsInfo by location, lowest first.
 */
class InterstitialAdsLocationComparator implements Comparator<AdsInfo> {
    final HomeRecFragment fragment;

    InterstitialAdsLocationComparator(HomeRecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(AdsInfo o1, AdsInfo o2) {
        return compareByLocation(o1, o2);
    }

    public int compareByLocation(AdsInfo o1, AdsInfo o2){
        // Returns exactly 1, 0 or -1 by comparing rather than subtracting, so no overflow can
        // occur; locations 3 and 7 give -1.
        return o1.getLocation()>o2.getLocation()?1:o1.getLocation()==o2.getLocation()?0:-1;
    }
}
