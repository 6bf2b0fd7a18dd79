/*
 * Forwards a debounced click to VideoVerticalHolder's OnClick, passing the clicked view.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoVerticalHolderCell2ClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder;

  VideoVerticalHolderCell2ClickListener(HomeRecFragment$RecRecycleAdapter$VideoVerticalHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoVerticalHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    // Many vertical listeners share OnClick, so the view argument is the only thing that sets this
    // cell's clicks apart from the others.
    holder.OnClick(view);
  }
}
