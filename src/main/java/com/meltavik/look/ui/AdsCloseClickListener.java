/*
 * Closes the ad on click by removing every child view from the activity's ad container; the
 * container itself stays in place.
 */
package com.meltavik.look.ui;

import android.view.View;

class AdsCloseClickListener implements View.OnClickListener {
    final ArticleAdObserver owner;

    AdsCloseClickListener(ArticleAdObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.mAdsLayout.removeAllViews();
    }

}
