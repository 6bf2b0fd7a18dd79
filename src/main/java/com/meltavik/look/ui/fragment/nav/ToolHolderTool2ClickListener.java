/*
 * Sends a debounced click to the same ToolHolder OnClick that ToolHolderTool0ClickListener and
 * ToolHolderTool3ClickListener use; the view argument is the only thing that differs between these
 * calls.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolHolderTool2ClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.ToolHolder holder;

  ToolHolderTool2ClickListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.ToolHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
