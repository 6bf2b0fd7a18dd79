/*
 * Sends debounced taps on the vip tab to HomeDataFragment.OnTabClick with the tapped view, the
 * handler shared with the history and search tab listeners.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipTabClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    VipTabClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnTabClick(view);
    }
}
