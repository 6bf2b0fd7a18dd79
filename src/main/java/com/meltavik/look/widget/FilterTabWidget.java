package com.meltavik.look.widget;

import android.view.View;

import com.meltavik.look.db.bean.CardInfo;

/** Wraps the home filter area so that its width can be animated as the "width" property. */
public class FilterTabWidget {
    private final View view;

    public FilterTabWidget(View view) {
        this.view = view;
    }

    public int getWidth() {
        return view.getWidth();
    }

    public void setWidth(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    /** Names the filter area after the page's tab. */
    public void update(CardInfo card) {
        view.setContentDescription(card.getTitle());
    }
}
