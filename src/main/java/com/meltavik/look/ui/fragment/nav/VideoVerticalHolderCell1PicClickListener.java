package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalHolderCell1PicClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;

  VideoVerticalHolderCell1PicClickListener(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Calls onPicClick, a separate method from the OnClick used by the other
   * vertical-holder listeners; quick repeats are debounced.
   */
  @Override public void doClick(View view) {
    holder.onPicClick(view);
  }
}
