/*
 * Grid layout manager for LiveFragment, built on SpanSizeHelper with the given span count;
 * auto-measure is turned on, and canSpan answers false only for LiveAdapter.TitleHolder rows and
 * true for every other holder.
 */
package com.meltavik.look.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.meltavik.look.util.SpanSizeHelper;

class LiveGridLayoutManager extends SpanSizeHelper {
  final LiveFragment fragment;

  LiveGridLayoutManager(LiveFragment fragment, Context context, int spanCount) {
    super(context, spanCount);
    this.fragment = fragment;
  }

  @Override
  public boolean isAutoMeasureEnabled() {
    return true;
  }

  @Override
  public boolean canSpan(RecyclerView.ViewHolder holder) {
    return !(holder instanceof LiveFragment.LiveAdapter.TitleHolder);
  }
}
