/*
 * Fills an AdsHolder's image, title and description fields from its row view and sends ll_ad taps
 * through FLSAdsHolderClickListener. unbind drops only that listener.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a welfare own-server ad row; a tap goes to the holder's OnClick. */
public class FLFragment$FLSAdapter$AdsHolder_ViewBinding implements Unbinder {
    /**
     * The clickable ad container, kept so that unbind can detach its listener.
     */
    private View adView;

    public FLFragment$FLSAdapter$AdsHolder_ViewBinding(FLFragment.FLSAdapter.AdsHolder target, View source) {
        // findRequiredViewAsType fails when an id is absent, so item_ad must keep iv_ad_big,
        // tv_ad_title and tv_ad_des.
        target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
        target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
        target.tv_ad_des = Utils.findRequiredViewAsType(source, R.id.tv_ad_des, "field 'tv_ad_des'", TextView.class);
        adView = Utils.findRequiredView(source, R.id.ll_ad, "method 'OnClick'");
        adView.setOnClickListener(new FLSAdsHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        adView.setOnClickListener(null);
    }
}
