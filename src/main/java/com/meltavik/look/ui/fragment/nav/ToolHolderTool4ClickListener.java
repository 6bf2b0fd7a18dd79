/*
 * Forwards debounced taps from a ToolHolder view to ToolHolder.OnClick; ButterKnife's
 * DebouncingOnClickListener ignores taps that come before its debounce resets.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolHolderTool4ClickListener extends DebouncingOnClickListener {
    final HomeRecFragment.RecRecycleAdapter.ToolHolder holder;
    final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;

    ToolHolderTool4ClickListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding, HomeRecFragment.RecRecycleAdapter.ToolHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets OnClick tell this tap from those routed by
        // ToolHolderTool1ClickListener.
        holder.OnClick(view);
    }
}
