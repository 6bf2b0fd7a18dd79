/*
 * Sends debounced taps on the history tab to HomeDataFragment.OnTabClick with the tapped view; the
 * search and vip tab listeners call the same handler.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HistoryTabClickListener extends DebouncingOnClickListener {
    final HomeDataFragment_ViewBinding binding;
    final HomeDataFragment fragment;

    HistoryTabClickListener(HomeDataFragment_ViewBinding binding, HomeDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnTabClick(view);
    }
}
