/*
 * Looks up the fragment's list, loading text and loading container in the inflated view and
 * assigns them to the fragment's fields. The loading container also gets a
 * GDTContentStreamClickListener, and unbind detaches only that listener.
 */
package com.meltavik.look.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds GDTContentStreamFragment's list and its message view, whose tap goes to OnClick. */
public class GDTContentStreamFragment_ViewBinding implements Unbinder {
    private View loadingView;

    public GDTContentStreamFragment_ViewBinding(GDTContentStreamFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
        loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'OnClick'");
        target.mLoadingView = loadingView;
        loadingView.setOnClickListener(new GDTContentStreamClickListener(this, target));
    }

    @Override
    public void unbind() {
        // The fragment's view fields keep their views; only the tap routing is removed, so later
        // taps no longer reach the fragment.
        loadingView.setOnClickListener(null);
    }
}
