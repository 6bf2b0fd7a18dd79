package com.meltavik.look.ui.fragment.nav;

import com.meltavik.look.bean.AdsInfo;

import java.util.Comparator;

/**
 * Orders AdsInfo by location, lowest first. The raw Comparator casts, so any other element type
 * throws ClassCastException.
 */
class AdsLocationComparator2 implements Comparator {
    final HomeRecFragment fragment;

    AdsLocationComparator2(HomeRecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByLocation((AdsInfo) o1,(AdsInfo) o2);
    }

    public int compareByLocation(AdsInfo o1, AdsInfo o2){
        // Equal locations return 0, which leaves their relative order to the sort.
        return o1.getLocation()>o2.getLocation()?1:o1.getLocation()==o2.getLocation()?0:-1;
    }
}
