/*
 * Finds SortHomeFragment's tab layout, pager and loading views and stores them in its fields. It
 * attaches the retry, back and search click listeners and keeps each clicked view so unbind can
 * detach them.
 */
package com.meltavik.look.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.widget.tab.YJTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds SortHomeFragment's views and its back, retry (loading view) and search clicks. */
public class SortHomeFragment_ViewBinding implements Unbinder {
    private View backView;
    private View loadingView;
    private View searchView;

    /**
     * Each lookup throws if its id is missing from the layout; the quoted text names the field or
     * method for that error.
     */
    public SortHomeFragment_ViewBinding(SortHomeFragment target, View source) {
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", YJTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
        target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
        loadingView = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
        // The loading panel is both a field and the retry button, so one view serves both roles.
        target.mLLLoading = loadingView;
        loadingView.setOnClickListener(new SortHomeRefreshClickListener(this, target));
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        backView.setOnClickListener(new SortHomeBackClickListener(this, target));
        searchView = Utils.findRequiredView(source, R.id.iv_find, "method 'goSearchPage'");
        searchView.setOnClickListener(new SortHomeSearchClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Only the three click listeners are removed; the views stay in the target's fields.
        backView.setOnClickListener(null);
        loadingView.setOnClickListener(null);
        searchView.setOnClickListener(null);
    }
}
