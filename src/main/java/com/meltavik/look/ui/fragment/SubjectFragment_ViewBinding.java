/*
 * Looks up SubjectFragment's list, refresh spinner, load text and load-state view in the inflated
 * layout, and sends taps on the load-state view to SubjectReloadClickListener until unbind
 * detaches it.
 */
package com.meltavik.look.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.widget.XRecycleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds SubjectFragment's views; a tap on the page state view reloads. */
public class SubjectFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the click listener set in the constructor.
     */
    private View loadingView;

    public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
        // Each required lookup throws if the id is missing from source.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecycleView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
        loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
        target.mLoadingView = loadingView;
        loadingView.setOnClickListener(new SubjectReloadClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Only the listener is cleared; the target's fields still hold their views.
        loadingView.setOnClickListener(null);
    }
}
