/*
 * Passes debounced clicks to VideoVerticalHolder's OnClick with the clicked view; that one method
 * also gets clicks from the cell 1 title listener and the cell 2 to 8 listeners, while the cell 1
 * Pic listener goes to onPicClick.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalHolderCell0TitleClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;

  VideoVerticalHolderCell0TitleClickListener(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
