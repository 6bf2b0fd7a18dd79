package com.meltavik.look.ui.fragment.nav;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.meltavik.look.R;

class TabSearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeDataFragment fragment;
    TabSearchLayoutListener(HomeDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {

        // Removed first, so this runs only once, after the first layout pass.
        fragment.mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mTabSearchLayout.getLayoutParams();
        // -1 is MATCH_PARENT and rule 0 is LEFT_OF, so the search layout stretches up to the
        // filter layout's left edge.
        layoutParams.width=-1;
        layoutParams.addRule(0, R.id.fg_tab_filter_layout);
        fragment.mMovieLayout.setVisibility(View.GONE);
        fragment.mTabSearchLayout.requestLayout();
    }
}
