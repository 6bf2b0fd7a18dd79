/*
 * Span lookup for a grid in the search screen's video list.
 */
package com.meltavik.look.ui;

import android.support.v7.widget.GridLayoutManager;

class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SearchActivity.VideoAdapter adapter;

    VideoSpanSizeLookup(SearchActivity.VideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // Every position takes three spans, whatever the adapter holds.
        return 3;
    }
}
