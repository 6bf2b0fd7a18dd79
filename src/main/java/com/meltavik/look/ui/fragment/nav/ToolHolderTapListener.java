package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as ToolHolderClickListener: the debouncing base drops quick repeat clicks, and
 * the rest go to the holder.
 */
class ToolHolderTapListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.ToolHolder holder;

  ToolHolderTapListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.ToolHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
