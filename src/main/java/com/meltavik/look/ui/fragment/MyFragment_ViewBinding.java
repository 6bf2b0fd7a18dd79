/*
 * Fills MyFragment's view fields from the inflated layout and attaches one listener per tappable
 * view, each a small class that calls back into the fragment. It keeps the fragment so that unbind
 * can clear those fields, and a second unbind throws.
 */
package com.meltavik.look.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.meltavik.look.R;
import com.meltavik.look.widget.AdAppView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds MyFragment's views: the ad image to clickAd, six entries to onClick, the feedback entry to
 * goWebPage and a long press on the title to goTestPage.
 */
public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;
        // Each lookup fails with its description text if the id is missing from the layout, so
        // every listed id must exist.
        target.mLlAd = Utils.findRequiredView(source, R.id.ll_ad, "field 'mLlAd'");
        target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd' and method 'clickAd'", ImageView.class);
        target.mIvAd.setOnClickListener(new AdClickListener(this, target));
        target.mAdAppView = Utils.findRequiredViewAsType(source, R.id.ad_app_view, "field 'mAdAppView'", AdAppView.class);
        target.mGameRecycleView = Utils.findRequiredView(source, R.id.rv_game, "field 'mGameRecycleView'");
        target.mRvCache = Utils.findRequiredViewAsType(source, R.id.rv_cache, "field 'mRvCache'", RecyclerView.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
        // These six entries share onClick, which switches on the view id, but each gets its own
        // listener instance.
        Utils.findRequiredView(source, R.id.tv_banner, "method 'onClick'").setOnClickListener(new MyFragmentBannerClickListener(this, target));
        Utils.findRequiredView(source, R.id.tv_cache_title, "method 'onClick'").setOnClickListener(new MyFragmentCacheClickListener(this, target));
        Utils.findRequiredView(source, R.id.tv_menu, "method 'onClick'").setOnClickListener(new MyFragmentMenuClickListener(this, target));
        Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'").setOnClickListener(new MyFragmentSearchClickListener(this, target));
        Utils.findRequiredView(source, R.id.tv_history_title, "method 'onClick'").setOnClickListener(new MyFragmentHistoryClickListener(this, target));
        Utils.findRequiredView(source, R.id.tv_video_menu, "method 'onClick'").setOnClickListener(new MyFragmentVideoMenuClickListener(this, target));
        Utils.findRequiredView(source, R.id.tv_web, "method 'goWebPage'").setOnClickListener(new MyFragmentWebClickListener(this, target));
        // Only a long press reaches goTestPage; a plain tap on the title does nothing here.
        Utils.findRequiredView(source, R.id.tv_my_title, "method 'goTestPage'").setOnLongClickListener(new MyFragmentLongClickListener(this, target));
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeated unbind hits the check above.
        this.target = null;
        // Only the view fields are cleared; the listeners stay on the views.
        target.mLlAd = null;
        target.mIvAd = null;
        target.mAdAppView = null;
        target.mGameRecycleView = null;
        target.mRvCache = null;
        target.mRvHistory = null;
    }
}
