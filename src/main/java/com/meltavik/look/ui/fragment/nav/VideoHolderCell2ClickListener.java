/*
 * Hands each debounced click to VideoHolder's OnClick along with the clicked view; repeat clicks
 * inside the debounce window of the butterknife base class are dropped and never reach the holder.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderCell2ClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoHolder holder;

  VideoHolderCell2ClickListener(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
