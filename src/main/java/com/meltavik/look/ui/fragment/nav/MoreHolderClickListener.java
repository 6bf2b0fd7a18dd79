/*
 * Sends debounced clicks to MoreHolder's OnClick, and the debouncing base class swallows quick
 * repeat clicks.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreHolderClickListener extends DebouncingOnClickListener {
  final HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding binding;
  final HomeRecFragment.RecRecycleAdapter.MoreHolder holder;

  MoreHolderClickListener(HomeRecFragment$RecRecycleAdapter$MoreHolder_ViewBinding binding,
      HomeRecFragment.RecRecycleAdapter.MoreHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override public void doClick(View view) {
    // Unlike the tool and video listeners, this passes no view on, so the holder cannot tell which
    // view was clicked.
    holder.OnClick();
  }
}
