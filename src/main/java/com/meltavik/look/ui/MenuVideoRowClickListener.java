/*
 * Forwards each debounced click on a video row to its view holder's onClick, passing the clicked
 * view.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuVideoRowClickListener extends DebouncingOnClickListener {
  final VideoMenuActivity$VideoHolder_ViewBinding binding;
  final VideoMenuActivity.VideoHolder holder;

  MenuVideoRowClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding,
      VideoMenuActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick(view);
  }
}
