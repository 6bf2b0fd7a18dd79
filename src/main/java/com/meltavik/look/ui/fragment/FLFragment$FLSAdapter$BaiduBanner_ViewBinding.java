/*
 * The holder gets no view fields. Only the close view is looked up, and unbind clears its listener
 * again.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a welfare Baidu banner row's close button to clickItem. */
public class FLFragment$FLSAdapter$BaiduBanner_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear the listener it was given.
     */
    private View closeView;

    public FLFragment$FLSAdapter$BaiduBanner_ViewBinding(FLFragment.FLSAdapter.BaiduBanner target, View source) {
        closeView = Utils.findRequiredView(source, R.id.tv_close, "method 'clickItem'");
        closeView.setOnClickListener(new FLBaiduBannerClickListener(this, target));
    }

    @Override
    public void unbind() {
        closeView.setOnClickListener(null);
    }
}
