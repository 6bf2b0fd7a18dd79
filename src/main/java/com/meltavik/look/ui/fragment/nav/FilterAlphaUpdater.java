/*
 * Ties a ValueAnimator to the background opacity of the fragment's filter layout, skipping frames
 * where the layout or its background is null.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FilterPageChangeListener owner;
    FilterAlphaUpdater(FilterPageChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.fragment.mFilterLayout !=null) {
            Drawable background = owner.fragment.mFilterLayout.getBackground();
            if (background!=null) {

                // Alpha comes from the animated fraction, not from the animator's values: fraction
                // 0.25 gives 63 after truncation.
                background.setAlpha((int) (255 * animation.getAnimatedFraction()));

                owner.fragment.mFilterLayout.setBackground(background);
            }
        }
    }
}
