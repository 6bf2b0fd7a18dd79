/*
 * Empties the given frame layout on click by removing all of its child views; the activity
 * reference is stored, but onClick reads only the layout.
 */
package com.meltavik.look.ui;

import android.view.View;
import android.widget.FrameLayout;

class ArticleImageClearClickListener implements View.OnClickListener {
    final ArticleImageActivity activity;

    final FrameLayout layout;

    ArticleImageClearClickListener(ArticleImageActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.removeAllViews();
    }

}
