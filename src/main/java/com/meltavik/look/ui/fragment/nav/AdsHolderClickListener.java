/*
 * Routes taps on an ad row to AdsHolder.OnClick through ButterKnife's DebouncingOnClickListener,
 * which drops repeat taps that arrive before its debounce resets.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdsHolderClickListener extends DebouncingOnClickListener {
    final HomeRecFragment.RecRecycleAdapter.AdsHolder holder;
    final HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding binding;

    AdsHolderClickListener(HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding binding, HomeRecFragment.RecRecycleAdapter.AdsHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed on unchanged, so OnClick can tell which bound view fired.
        holder.OnClick(view);
    }
}
