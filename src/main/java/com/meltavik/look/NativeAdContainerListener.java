/*
 * Adapts the native express ad callbacks so the first loaded ad view fills a container, replacing
 * whatever it held. Load, failure and display events are passed on to the owner's listener. The
 * owner's adView field holds the current ad, and the previous one is released before it is
 * replaced.
 */
package com.meltavik.look;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

class NativeAdContainerListener implements NativeExpressAD.NativeExpressADListener {
    final AdLoader owner;
    final AdLoader.AdLoaderListener callback;
    final ViewGroup container;

    NativeAdContainerListener(AdLoader adLoader, AdLoader.AdLoaderListener adLoaderListener, ViewGroup viewGroup) {
        owner = adLoader;
        callback = adLoaderListener;
        container = viewGroup;
    }

    @Override
    public void onNoAD(AdError adError) {
        // Unlike onADLoaded, this calls the callback without a null check.
        callback.onAdFailed(adError);
    }

    @Override public void onRenderSuccess(NativeExpressADView view) {}

    @Override public void onRenderFail(NativeExpressADView view) {}

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The listener hears about the load even when the list is empty; in that case nothing is
        // rendered or added.
        if(callback!=null){
            callback.onAdLoaded();
        }
        if (adList.size() > 0) {
            // The old ad is released before the new one is stored in adView and rendered.
            owner.release();
            owner.adView=adList.get(0);
            owner.adView.render();
            // Existing children are cleared so the container holds exactly this one ad view.
            if(container.getChildCount()>0){
                container.removeAllViews();
            }
            container.addView(owner.adView);
            callback.onAdShown();
        }
    }

    @Override public void onADExposure(NativeExpressADView view) {}
    @Override public void onADClicked(NativeExpressADView view) {}
    @Override public void onADClosed(NativeExpressADView view) {}
    @Override public void onADLeftApplication(NativeExpressADView view) {}
    @Override public void onADOpenOverlay(NativeExpressADView view) {}
}
