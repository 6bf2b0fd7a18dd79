package com.meltavik.look.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** RecyclerView of the app's paged lists; its owner marks while a next page is loading. */
public class XRecycleView extends RecyclerView {
    boolean loadMore;

    public XRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
