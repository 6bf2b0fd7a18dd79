/*
 * Maps a ValueAnimator's progress onto the background opacity of the fragment's filter layout,
 * turning the animated fraction 0 to 1 into drawable alpha 0 to 255.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final FilterPageChangeListener owner;
    FilterAlphaUpdateListener(FilterPageChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.fragment.mFilterLayout !=null) {
            Drawable background = owner.fragment.mFilterLayout.getBackground();
            if (background!=null) {
                // The cast truncates: fraction 0.5 gives 127, and fraction 1 gives 255.
                background.setAlpha((int) (255 * animation.getAnimatedFraction()));
                owner.fragment.mFilterLayout.setBackground(background);
            }
        }
    }
}
