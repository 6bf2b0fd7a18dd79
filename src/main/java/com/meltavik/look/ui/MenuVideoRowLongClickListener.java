/*
 * Passes a long press on a video row to its holder's onLongClick; the returned boolean tells
 * Android whether the press was consumed.
 */
package com.meltavik.look.ui;

import android.view.View;

class MenuVideoRowLongClickListener implements View.OnLongClickListener {
  final VideoMenuActivity$VideoHolder_ViewBinding binding;
  final VideoMenuActivity.VideoHolder holder;

  MenuVideoRowLongClickListener(VideoMenuActivity$VideoHolder_ViewBinding binding,
      VideoMenuActivity.VideoHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public boolean onLongClick(View view) {
    return holder.onLongClick();
  }
}
