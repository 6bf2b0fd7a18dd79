/*
 * Forwards each click that reaches doClick, with the clicked view, to one vertical video holder.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalHolderCell0PicClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
  /**
   * Set once in the constructor and final, so every click this listener lets through goes to this
   * same holder.
   */
  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;

  VideoVerticalHolderCell0PicClickListener(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  /**
   * Like VideoVerticalHolderCell1PicClickListener, this reaches onPicClick rather than
   * OnClick; the ButterKnife base drops rapid repeat clicks.
   */
  @Override public void doClick(View view) {
    holder.onPicClick(view);
  }
}
