/*
 * Calls VideoHolder's OnClick with the tapped view after debouncing; it has no logic of its own,
 * so any change in behaviour for this cell belongs in the holder's OnClick.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderCell3ClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoHolder holder;

  VideoHolderCell3ClickListener(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
