package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderCell1PicClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoHolder holder;

  VideoHolderCell1PicClickListener(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Calls onPicClick, a different method from the OnClick used by most siblings; rapid
   * repeats are debounced.
   */
  @Override public void doClick(View view) {
    holder.onPicClick(view);
  }
}
