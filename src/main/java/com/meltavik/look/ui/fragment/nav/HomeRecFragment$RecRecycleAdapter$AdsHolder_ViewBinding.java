/*
 * Wires an ad row's views for AdsHolder. The picture and title go into the holder's fields, and a
 * tap anywhere on the ads_item box is forwarded through AdsHolderClickListener.
 */
package com.meltavik.look.ui.fragment.nav;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds an own-server ad box; a tap goes to the holder's OnClick. */
public class HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the listener; the holder has no field for this view.
     */
    private View adView;

    public HomeRecFragment$RecRecycleAdapter$AdsHolder_ViewBinding(HomeRecFragment.RecRecycleAdapter.AdsHolder target, View source) {
        target.iv_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_ad_big, "field 'iv_ad_big'", ImageView.class);
        target.tv_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tv_ad_title'", TextView.class);
        adView = Utils.findRequiredView(source, R.id.ads_item, "method 'OnClick'");
        adView.setOnClickListener(new AdsHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        adView.setOnClickListener(null);
    }
}
