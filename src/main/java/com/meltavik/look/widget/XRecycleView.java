package com.meltavik.look.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView of the app's paged lists: when scrolling stops near the end it asks its owner for
 * the next page, unless the owner has marked one as loading.
 */
public class XRecycleView extends RecyclerView {
    boolean loadMore;
    private Runnable loadMoreListener;

    public XRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setOnLoadMoreListener(Runnable listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !loadMore && loadMoreListener != null
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 2) {
            loadMoreListener.run();
        }
    }
}
