/*
 * Wires YouLiaoFragment's views when ButterKnife binds it. The tab layout, the pager and the error
 * view go into the fragment's fields, and a tap on the error view reaches onReload through
 * YouLiaoReloadClickListener.
 */
package com.meltavik.look.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltavik.look.R;
import com.meltavik.look.widget.tab.YJTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds YouLiaoFragment's views; a tap on the error view reloads. */
public class YouLiaoFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can detach the listener set in the constructor.
     */
    private View errorView;

    public YouLiaoFragment_ViewBinding(YouLiaoFragment target, View source) {
        target.yjTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'yjTabLayout'", YJTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The description string appears only in the exception ButterKnife throws when the id is
        // missing from the layout.
        errorView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mErrorLoadLayout' and method 'onReload'");
        target.mErrorLoadLayout = errorView;
        errorView.setOnClickListener(new YouLiaoReloadClickListener(this, target));
    }

    @Override
    public void unbind() {
        errorView.setOnClickListener(null);
    }
}
