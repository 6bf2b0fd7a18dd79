/*
 * Fades the filter layout's background in step with the movie layout fade that runs for the first
 * page.
 */
package com.meltavik.look.ui.fragment.nav;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

class FilterFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final FilterPageChangeListener owner;

    FilterFadeListener(FilterPageChangeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.fragment.mFilterLayout != null) {
            Drawable bgDrawable = owner.fragment.mFilterLayout.getBackground();
            if (bgDrawable != null) {
                // Alpha runs from 255 down to 0 as the fraction grows; at fraction 0.25 it is 191.
                int alpha = (int) (255 * (1.0f - animation.getAnimatedFraction()));
                bgDrawable.setAlpha(alpha);
                owner.fragment.mFilterLayout.setBackground(bgDrawable);
            }
        }
    }
}
