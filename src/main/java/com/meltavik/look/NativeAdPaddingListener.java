/*
 * Places the first loaded native express ad into a container, with two behaviours chosen by mode.
 * Mode 4 appends the ad and keeps the existing children. Mode 1 adds 10dp of padding on every side
 * once rendering succeeds. Every other mode replaces the container's content with no padding.
 * Load, failure, show and close events are passed on to the owner's listener, and the owner's
 * adView tracks the current ad.
 */
package com.meltavik.look;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.meltavik.look.util.DensityUtil;

import java.util.List;

class NativeAdPaddingListener implements NativeExpressAD.NativeExpressADListener {
    final AdLoader owner;
    final AdLoader.AdLoaderListener callback;
    final int mode;
    final ViewGroup container;

    NativeAdPaddingListener(AdLoader adLoader, AdLoader.AdLoaderListener adLoaderListener, int mode, ViewGroup viewGroup) {
        owner = adLoader;
        callback = adLoaderListener;
        this.mode = mode;
        container = viewGroup;
    }

    @Override
    public void onNoAD(AdError adError) {
        callback.onAdFailed(adError);
    }

    @Override public void onRenderFail(NativeExpressADView view) {}

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Called with no null check, before the list is examined, so an empty result still counts
        // as loaded.
        callback.onAdLoaded();
    if (adList.size() > 0) {
        owner.release();
        owner.adView=adList.get(0);
        owner.adView.render();
        // Mode 4 skips the clearing step, so a second ad is added next to the existing content.
        if(mode!=4 && container.getChildCount()>0){
            container.removeAllViews();
        }
        container.addView(owner.adView);
        callback.onAdShown();
    }
}

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        if(this.mode==1) {
            // Padding is applied only after a successful render, and only in mode 1; other modes
            // leave the container's padding unchanged.
            final int padding = DensityUtil.dp2px(AppContext.getInstance(), 10.0F);
            container.setPadding(padding,padding,padding,padding);
        }
    }

    @Override public void onADExposure(NativeExpressADView view) {}
    @Override public void onADClicked(NativeExpressADView view) {}

    @Override
    public void onADClosed(NativeExpressADView adView) {
    // This is the only forwarded event that checks callback for null.
    if(callback!=null){
        callback.onAdClosed();
    }
}

    @Override public void onADLeftApplication(NativeExpressADView view) {}
    @Override public void onADOpenOverlay(NativeExpressADView view) {}
}
