/*
 * Spaces the episode grid items by 4dp on the left and right and 8dp below. Each call converts
 * these sizes to pixels for the fragment's screen density.
 */
package com.meltavik.look.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltavik.look.util.DensityUtil;

class EpisodeItemDecoration extends RecyclerView.ItemDecoration {
   final EpisodeFragment fragment;

   EpisodeItemDecoration(EpisodeFragment fragment) {
      this.fragment = fragment;
   }

   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Rect.set takes left, top, right, bottom, so the top offset is 0 and only the bottom gap
      // separates rows.
      outRect.set(DensityUtil.dp2px(this.fragment.getContext(), 4.0F), 0, DensityUtil.dp2px(this.fragment.getContext(), 4.0F), DensityUtil.dp2px(this.fragment.getContext(), 8.0F));
   }
}
