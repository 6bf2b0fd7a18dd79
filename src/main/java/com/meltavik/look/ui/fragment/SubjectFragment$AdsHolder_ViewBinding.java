/*
 * Finds the ad image of a subject ad row, stores it in the holder and sends its clicks to the
 * holder through SubjectAdsHolderClickListener.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.meltavik.look.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/** Binds a subject ad row; a tap on its image goes to the holder's OnClick. */
public class SubjectFragment$AdsHolder_ViewBinding implements Unbinder {
    private View adView;

    public SubjectFragment$AdsHolder_ViewBinding(SubjectFragment.AdsHolder target, View source) {
        adView = Utils.findRequiredView(source, R.id.iv_ad_big, "field 'mAdsView' and method 'OnClick'");
        // castView checks that the found view is an ImageView before it is stored.
        target.mAdsView = Utils.castView(adView, R.id.iv_ad_big, "field 'mAdsView'", ImageView.class);
        adView.setOnClickListener(new SubjectAdsHolderClickListener(this, target));
    }

    @Override
    public void unbind() {
        adView.setOnClickListener(null);
    }
}
