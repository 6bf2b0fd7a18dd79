/*
 * Forwards debounced clicks from ArticleImageActivity's view binding to the activity's OnClick
 * handler, passing the clicked view so the activity can tell the sources apart.
 */
package com.meltavik.look.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ArticleImageClickListener extends DebouncingOnClickListener {
    final ArticleImageActivity_ViewBinding binding;
    final ArticleImageActivity activity;

    ArticleImageClickListener(ArticleImageActivity_ViewBinding binding, ArticleImageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.OnClick(view);
    }
}
