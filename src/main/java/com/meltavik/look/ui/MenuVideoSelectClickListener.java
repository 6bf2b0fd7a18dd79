/*
 * Forwards each debounced click on a row's select control to the same holder onClick the row uses,
 * passing the clicked view.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuVideoSelectClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity$VideoHolder_ViewBinding binding;
  final VideoMenuActivity.VideoHolder holder;

  MenuVideoSelectClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding,
      VideoMenuActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
