/*
 * Looks up the main screen's pager, tab layout and gus container by id and writes them straight
 * into MainActivity's fields, then attaches click listeners to the gus view and its close view.
 * Each listener gets both this binding and the activity. ButterKnife's required lookups throw when
 * an id is absent from the inflated layout, so the layout must already contain all five views.
 */
package com.meltavik.look.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltavik.look.R;
import com.meltavik.look.widget.tab.YJTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds the main screen: the pager, the tab bar and the "guess you like" entry with its close. */
public class MainActivity_ViewBinding implements Unbinder {
    private View gusView;
    private View closeView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mQYTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mQYTabLayout'", YJTabLayout.class);
        target.mRlGus = Utils.findRequiredView(source, R.id.main_rl_gus, "field 'mRlGus'");
        gusView = Utils.findRequiredView(source, R.id.main_gus, "method 'popGusWindow'");
        gusView.setOnClickListener(new MainGusClickListener(this, target));
        closeView = Utils.findRequiredView(source, R.id.main_gus_close, "method 'closePopRl'");
        closeView.setOnClickListener(new MainClosePopClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Only the two click listeners are detached here; the view fields written into the target
        // stay assigned.
        gusView.setOnClickListener(null);
        closeView.setOnClickListener(null);
    }
}
