/*
 * Sets ChannerMenuFragment's recyclerView field and sends back-image taps through a
 * ChannelMenuBackListener. unbind removes that listener but leaves recyclerView set.
 */
package com.meltavik.look.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds ChannerMenuFragment's list and its back button. */
public class ChannerMenuFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear its click listener.
     */
    private View backView;

    public ChannerMenuFragment_ViewBinding(ChannerMenuFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        backView.setOnClickListener(new ChannelMenuBackListener(this, target));
    }

    @Override
    public void unbind() {
        backView.setOnClickListener(null);
    }
}
