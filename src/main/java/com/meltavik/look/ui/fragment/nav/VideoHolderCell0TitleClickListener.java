/*
 * Routes a debounced click to VideoHolder's OnClick with the view, sharing that method with the
 * cell 2, 3 and 4 listeners, while the Pic listeners call onPicClick instead.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoHolderCell0TitleClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.VideoHolder holder;

  VideoHolderCell0TitleClickListener(HomeRecFragment$RecRecycleAdapter$VideoHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    holder.OnClick(view);
  }
}
