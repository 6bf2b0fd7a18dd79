package com.meltavik.look.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

/**
 * A grid whose rows take one cell when {@link #canSpan} allows their holder, the full width
 * otherwise. One holder of each view type is created to ask, then handed to the view pool.
 */
public class SpanSizeHelper extends GridLayoutManager {
    private final SparseBooleanArray mSpanByType = new SparseBooleanArray();
    private RecyclerView mRecyclerView;

    public SpanSizeHelper(Context context, int count) {
        super(context, count);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spansOneCell(position) ? 1 : getSpanCount();
            }
        });
    }

    /** Whether rows of this holder take a single cell; true unless overridden. */
    public boolean canSpan(RecyclerView.ViewHolder holder) {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        mSpanByType.clear();
    }

    private boolean spansOneCell(int position) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return true;
        }
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int type = adapter.getItemViewType(position);
        int index = mSpanByType.indexOfKey(type);
        if (index >= 0) {
            return mSpanByType.valueAt(index);
        }
        RecyclerView.ViewHolder holder = adapter.createViewHolder(mRecyclerView, type);
        boolean span = canSpan(holder);
        mSpanByType.put(type, span);
        mRecyclerView.getRecycledViewPool().putRecycledView(holder);
        return span;
    }
}
