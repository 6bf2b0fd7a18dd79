/*
 * Forwards debounced taps on a GDTBanner row to its clickItem method; ButterKnife's
 * DebouncingOnClickListener drops repeat taps that arrive before its debounce resets.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GDTBannerClickListener extends DebouncingOnClickListener {
    final HomeRecFragment.RecRecycleAdapter.GDTBanner banner;
    final HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding binding;

    GDTBannerClickListener(HomeRecFragment$RecRecycleAdapter$GDTBanner_ViewBinding binding, HomeRecFragment.RecRecycleAdapter.GDTBanner banner) {
        this.binding = binding;
        this.banner = banner;
    }

    @Override
    public void doClick(View view) {
        // The tapped view goes through unchanged.
        banner.clickItem(view);
    }
}
