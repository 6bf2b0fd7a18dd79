/*
 * Extends ScrollView so that one optional listener hears each scroll change, with the view and its
 * new and old offsets.
 */
package com.meltavik.look.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll changes to a listener.
 */
public class QYScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public QYScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the change after ScrollView has handled
        // it; with no listener set, the call is skipped.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        void onScrollChanged(QYScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
