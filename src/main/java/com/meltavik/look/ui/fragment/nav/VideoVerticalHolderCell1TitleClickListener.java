package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalHolderCell1TitleClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;

  VideoVerticalHolderCell1TitleClickListener(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * There is no delay here; the debounced click goes straight to the vertical
   * holder's OnClick.
   */
  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
