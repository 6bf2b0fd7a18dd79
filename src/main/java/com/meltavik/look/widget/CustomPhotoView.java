package com.meltavik.look.widget;

import android.content.Context;
import android.widget.ImageView;

/** An image view whose zoom can be set, at once or animated. */
public class CustomPhotoView extends ImageView {
    public CustomPhotoView(Context context) {
        super(context);
    }

    public void setScale(float scale, boolean animate) {
        if (animate) {
            animate().scaleX(scale).scaleY(scale);
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }
}
