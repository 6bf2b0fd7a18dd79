/*
 * Assigns LiveFragment's list, loading text and loading container from the inflated view. It also
 * attaches listeners that route a tap on the loading container to reLoad and a tap on the back
 * icon to onBack.
 */
package com.meltavik.look.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds LiveFragment's views, its back button and its loading view (tap to reload). */
public class LiveFragment_ViewBinding implements Unbinder {
    private View backView;
    private View loadingView;

    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mLoadText = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mLoadText'", TextView.class);
        // The loading container doubles as the retry button: once an error text is shown, tapping
        // it runs load again.
        loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingView' and method 'reLoad'");
        target.mLoadingView = loadingView;
        loadingView.setOnClickListener(new LiveReloadClickListener(this, target));
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView.setOnClickListener(new LiveBackClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Only the two listeners are removed; the fragment's view fields keep their views.
        backView.setOnClickListener(null);
        loadingView.setOnClickListener(null);
    }
}
