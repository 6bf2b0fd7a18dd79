package com.meltavik.look.ui;

import android.widget.ImageView;

import com.meltavik.look.GifImageTarget;
import com.meltavik.look.GifResource;
import com.meltavik.look.ResourceTransition;

/**
 * Image target that, once the image is shown, can schedule a follow-up message on the activity
 * handler.
 */
class DelayedImageTarget extends GifImageTarget {
  private final VideoDesActivity activity;
  private final int delayMillis;

  DelayedImageTarget(VideoDesActivity activity, ImageView view, int delayMillis) {
    super(view);
    this.activity = activity;
    this.delayMillis = delayMillis;
  }

  @Override
  public void onResourceReady(GifResource resource, ResourceTransition transition) {
    super.onResourceReady(resource, transition);
    // A delay of zero or less sends nothing; otherwise message 13 follows after delayMillis.
    if (delayMillis > 0) {
      activity.handler.sendEmptyMessageDelayed(13, delayMillis);
    }
  }
}
