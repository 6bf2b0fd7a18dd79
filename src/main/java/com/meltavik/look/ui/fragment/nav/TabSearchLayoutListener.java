/*
 * Reshapes the tab bar once, after the first global layout: the search layout widens to fill the
 * space left of the filter layout, and the movie layout is hidden.
 */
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

        // Removing itself first makes the listener run only once; the requestLayout below would
        // otherwise trigger it again.
        fragment.mMovieLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.mTabSearchLayout.getLayoutParams();
        // The search layout stretches up to the filter layout's left edge.
        layoutParams.width=RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.fg_tab_filter_layout);
        fragment.mMovieLayout.setVisibility(View.GONE);
        fragment.mTabSearchLayout.requestLayout();
    }
}
