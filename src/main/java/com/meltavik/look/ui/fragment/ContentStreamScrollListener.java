/*
 * Drives paging for the content stream fragment: when scrolling settles near the end, it
 * increments the fragment's page and asks it to load that page.
 */
package com.meltavik.look.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ContentStreamScrollListener extends RecyclerView.OnScrollListener {
  final GDTContentStreamFragment fragment;

  ContentStreamScrollListener(GDTContentStreamFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // Once scrolling stops near the end of the list, load the next page.
    if (newState == RecyclerView.SCROLL_STATE_IDLE && ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= recyclerView.getLayoutManager().getItemCount() - 2 && !fragment.isLoading) {
      ++fragment.page;
      fragment.loadData(fragment.page, true);
    }

  }
}
