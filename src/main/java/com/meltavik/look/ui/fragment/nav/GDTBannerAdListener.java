/*
 * Receives ad loader callbacks for a GDTBanner row and does nothing in any of them, so failure,
 * load, show and close all leave the banner as it is.
 */
package com.meltavik.look.ui.fragment.nav;

import com.qq.e.comm.util.AdError;
import com.meltavik.look.AdLoader;

class GDTBannerAdListener implements AdLoader.AdLoaderListener {
    final HomeRecFragment.RecRecycleAdapter.GDTBanner banner;
    GDTBannerAdListener(HomeRecFragment.RecRecycleAdapter.GDTBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdFailed(AdError adError) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClosed() {

    }
}
