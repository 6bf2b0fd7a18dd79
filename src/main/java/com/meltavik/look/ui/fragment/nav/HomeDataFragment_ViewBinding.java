/*
 * Wires HomeDataFragment's views when ButterKnife binds it. Each view the fragment needs goes into
 * its field, and each clickable view gets a debounced listener that calls back into the fragment.
 * The seven clickable views are also kept in views so that unbind can detach every listener.
 */
package com.meltavik.look.ui.fragment.nav;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meltavik.look.R;
import com.meltavik.look.widget.tab.YJTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds the home tab: the toast strip goes to OnClick, the six top-bar controls to OnTabClick. */
public class HomeDataFragment_ViewBinding implements Unbinder {
    /**
     * Slots 0 to 6 hold the toast strip, cache button, VIP text, library text, error text, search
     * button and history button. All seven are filled in the constructor, so unbind never meets a
     * null.
     */
    private final View[] views = new View[7];

    public HomeDataFragment_ViewBinding(HomeDataFragment target, View source) {
        // The description strings appear only in the exception ButterKnife throws when an id is
        // missing from the inflated layout.
        target.mTabSearchLayout = Utils.findRequiredView(source, R.id.fg_tab_search_layout, "field 'mTabSearchLayout'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fg_tab_layout, "field 'mTabLayout'", YJTabLayout.class);
        target.mFilterLayout = Utils.findRequiredView(source, R.id.fg_tab_filter_layout, "field 'mFilterLayout'");
        target.mMovieLayout = Utils.findRequiredView(source, R.id.fg_tab_movie, "field 'mMovieLayout'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_view_pager, "field 'mViewPager'", ViewPager.class);
        target.loadingView = Utils.findRequiredView(source, R.id.fg_loading, "field 'loadingView'");
        views[0] = target.mToastLayout = Utils.findRequiredViewAsType(source, R.id.fg_toast, "field 'mToastLayout'", TextView.class);
        views[0].setOnClickListener(new ToastClickListener(this, target));
        // The chained assignment stores one lookup in both the fragment field and the array slot.
        views[1] = target.mCacheLayout = Utils.findRequiredView(source, R.id.fg_tab_cache, "method 'OnTabClick'");
        views[1].setOnClickListener(new CacheTabClickListener(this, target));
        views[2] = target.mVipText = Utils.findRequiredViewAsType(source, R.id.fg_tab_text1, "method 'OnTabClick'", TextView.class);
        views[2].setOnClickListener(new VipTabClickListener(this, target));
        views[3] = target.mLibraryText = Utils.findRequiredViewAsType(source, R.id.fg_tab_text2, "method 'OnTabClick'", TextView.class);
        views[3].setOnClickListener(new LibraryTabClickListener(this, target));
        views[4] = target.errorText = Utils.findRequiredViewAsType(source, R.id.fg_error, "method 'OnTabClick'", TextView.class);
        views[4].setOnClickListener(new ErrorRetryClickListener(this, target));
        // Search and history have no fragment field; the array slot is the only reference kept.
        views[5] = Utils.findRequiredView(source, R.id.fg_tab_search, "method 'OnTabClick'");
        views[5].setOnClickListener(new SearchTabClickListener(this, target));
        views[6] = Utils.findRequiredView(source, R.id.fg_tab_history, "method 'OnTabClick'");
        views[6].setOnClickListener(new HistoryTabClickListener(this, target));
    }

    @Override
    public void unbind() {
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}
