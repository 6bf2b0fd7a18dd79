package com.meltavik.look;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

/**
 * Loads a GDT native express ad into a container and keeps the ad view shown there.
 */
public class AdLoader {
    NativeExpressADView adView;

    /** Loads one ad of the given size in dp; it replaces what the container holds. */
    public void loadGdtAd(String gdtId, int widthDp, int heightDp, ViewGroup container, AdLoaderListener listener) {
        new NativeExpressAD(container.getContext(), new ADSize(widthDp, heightDp), gdtId,
                new NativeAdContainerListener(this, listener, container)).loadAD(1);
    }

    /** As above; mode 4 keeps the container's views, mode 1 pads it by 10 dp once rendered. */
    public void loadGdtAd(String gdtId, int widthDp, int heightDp, ViewGroup container, AdLoaderListener listener, int mode) {
        new NativeExpressAD(container.getContext(), new ADSize(widthDp, heightDp), gdtId,
                new NativeAdPaddingListener(this, listener, mode, container)).loadAD(1);
    }

    /** Destroys the ad view shown last. */
    public void release() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    public interface AdLoaderListener {
        void onAdFailed(AdError error);

        void onAdLoaded();

        void onAdShown();

        void onAdClosed();
    }
}
