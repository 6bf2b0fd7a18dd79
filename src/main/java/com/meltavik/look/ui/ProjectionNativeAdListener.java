/*
 * Takes loaded native ads for the projection screen. A non-empty list replaces the activity's
 * adList, sets adIndex to 0, and starts the rotation by sending message 111 to adHandler at once.
 * The no-ad, status and error callbacks do nothing.
 */
package com.meltavik.look.ui;

import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

class ProjectionNativeAdListener implements NativeAD.NativeAdListener {

    final ProjectionActivity activity;

    ProjectionNativeAdListener(ProjectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onADLoaded(List<NativeADDataRef> list) {
        // A null or empty list leaves the current ads and any running rotation as they are.
        if (list != null && list.size() > 0) {
            // The index is reset so the first ad shown comes from the start of the new list.
            activity.adIndex = 0;
            activity.adList = list;
            activity.adHandler.sendEmptyMessage(111);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADStatusChanged(NativeADDataRef nativeADDataRef) {

    }

    @Override
    public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {

    }
}
