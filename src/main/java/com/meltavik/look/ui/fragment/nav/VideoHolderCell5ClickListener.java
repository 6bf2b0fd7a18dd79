/*
 * Forwards debounced taps on a VideoHolder view to VideoHolder.OnClick; repeat taps before
 * ButterKnife's debounce resets are dropped.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderCell5ClickListener extends DebouncingOnClickListener {
    final HomeRecFragment.RecRecycleAdapter.VideoHolder holder;
    final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;

    VideoHolderCell5ClickListener(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding, HomeRecFragment.RecRecycleAdapter.VideoHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The same OnClick serves VideoHolderCell1TitleClickListener, so the tapped view is what
        // tells the two sources apart.
        holder.OnClick(view);
    }
}
