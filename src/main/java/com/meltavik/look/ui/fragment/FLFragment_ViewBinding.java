/*
 * Fills FLFragment's loading panel, error text, XRecycleView and SwipeRefreshLayout from the
 * shared list layout. Back-image taps go through FLFragmentBackClickListener, and unbind clears
 * only that listener.
 */
package com.meltavik.look.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.widget.XRecycleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds FLFragment's views and its back button. */
public class FLFragment_ViewBinding implements Unbinder {
    private View backView;

    public FLFragment_ViewBinding(FLFragment target, View source) {
        target.mLoadingLayout = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout'");
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mErrorText'", TextView.class);
        // Because of this cast, the layout's recycler_view must be an XRecycleView.
        // ChannerMenuFragment, which inflates the same layout, only asks for a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecycleView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView.setOnClickListener(new FLFragmentBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        backView.setOnClickListener(null);
    }
}
