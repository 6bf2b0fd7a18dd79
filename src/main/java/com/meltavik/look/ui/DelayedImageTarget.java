/*
 * Glide image target that first displays the loaded drawable, then posts empty message 13 to the
 * detail activity's handler after delayMillis.
 */
package com.meltavik.look.ui;

import android.widget.ImageView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;

class DelayedImageTarget extends GlideDrawableImageViewTarget {
  private final VideoDesActivity activity;
  private final int delayMillis;

  DelayedImageTarget(VideoDesActivity activity, ImageView view, int delayMillis) {
    super(view);
    this.activity = activity;
    this.delayMillis = delayMillis;
  }

  @Override
  public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
    super.onResourceReady(resource, transition);
    // A zero or negative delay only shows the image, and no message is posted.
    if (delayMillis > 0) {
      activity.handler.sendEmptyMessageDelayed(13, delayMillis);
    }
  }
}
