/*
 * Gives every item in the search list a 16 dp inset on the left and right, converted to pixels for
 * the item's context, with no top or bottom offset.
 */
package com.meltavik.look.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltavik.look.util.DensityUtil;

class SearchItemDecoration extends RecyclerView.ItemDecoration {
    final SearchActivity activity;

    SearchItemDecoration(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets do not depend on position, so the first and last items get the same side
        // inset as all the others.
        outRect.set(DensityUtil.dp2px(view.getContext(), 16.0F), 0, DensityUtil.dp2px(view.getContext(), 16.0F), 0);
    }
}
