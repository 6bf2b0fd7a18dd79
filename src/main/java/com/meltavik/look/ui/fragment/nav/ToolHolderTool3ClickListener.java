package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as ToolHolderTool0ClickListener: the debouncing base drops quick repeat clicks, and
 * the rest go to the holder.
 */
class ToolHolderTool3ClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.ToolHolder holder;

  ToolHolderTool3ClickListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.ToolHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
