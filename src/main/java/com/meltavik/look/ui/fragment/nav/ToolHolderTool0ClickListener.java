/*
 * Forwards debounced clicks to ToolHolder's OnClick with the clicked view, so that one holder
 * method serves several tool listeners; the base class discards quick repeats.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolHolderTool0ClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.ToolHolder holder;

  ToolHolderTool0ClickListener(HomeRecFragment$RecRecycleAdapter$ToolHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.ToolHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
