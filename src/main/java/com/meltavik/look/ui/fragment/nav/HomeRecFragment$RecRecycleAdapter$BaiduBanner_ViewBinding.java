/*
 * Wires BaiduBanner's picture and title fields from the same ids as the ad row, because both view
 * types inflate item_rec_ads. Taps on ads_item are forwarded through BaiduBannerClickListener.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a "Baidu" banner row; a tap goes to the holder's clickItem. */
public class HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding implements Unbinder {
    /**
     * Holds the ads_item view so unbind can remove its listener.
     */
    private View itemView;

    public HomeRecFragment$RecRecycleAdapter$BaiduBanner_ViewBinding(HomeRecFragment.RecRecycleAdapter.BaiduBanner target, View source) {
        target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
        target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
        // The lookup throws an exception naming clickItem if the row has no ads_item view.
        itemView = Utils.findRequiredView(source, R.id.ads_item, "method 'clickItem'");
        itemView.setOnClickListener(new BaiduBannerClickListener(this, target));
    }

    @Override
    public void unbind() {
        itemView.setOnClickListener(null);
    }
}
