/*
 * Attaches a LiveBaiduBannerClickListener to the row's close view, so a tap removes the banner row
 * through clickItem; unbind takes the listener off again.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a live Baidu banner's close button to clickItem. */
public class LiveFragment$LiveAdapter$BaiduBanner_ViewBinding implements Unbinder {
    private View closeView;

    public LiveFragment$LiveAdapter$BaiduBanner_ViewBinding(LiveFragment.LiveAdapter.BaiduBanner target, View source) {
        closeView = Utils.findRequiredView(source, R.id.tv_close, "method 'clickItem'");
        closeView.setOnClickListener(new LiveBaiduBannerClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Only the listener is cleared, because the holder has no bound fields.
        closeView.setOnClickListener(null);
    }
}
