/*
 * ViewPager transformer that resets zoom on pages that are fully off screen. At a position of -1
 * or less, or 1 or more, a CustomPhotoView found in the page is set back to scale 1 without
 * animation.
 */
package com.meltavik.look;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.meltavik.look.widget.CustomPhotoView;

public class PhotoPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (page != null && (position <= -1.0f || position >= 1.0f)) {
            View view = page.findViewById(R.id.article_atlas_photo_view);
            if (view != null && view instanceof CustomPhotoView) {
                CustomPhotoView photoView = (CustomPhotoView) view;
                photoView.setScale(1f, false);
            }
        }
    }
}
