package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderCell0PicClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoHolder holder;

  VideoHolderCell0PicClickListener(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Like VideoHolderCell1PicClickListener, this goes to onPicClick, not OnClick; the base
   * class drops quick repeat clicks.
   */
  @Override public void doClick(View view) {
    holder.onPicClick(view);
  }
}
