/*
 * A Glide request listener for FL image rows that takes no action. Both callbacks return false, so
 * Glide keeps its default handling: it shows the loaded image, or the error drawable on failure.
 */
package com.meltavik.look.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<String, GlideDrawable> {
   final FLFragment.FLSAdapter.ImgHolder holder;

   ImageLoadListener(FLFragment.FLSAdapter.ImgHolder holder) {
      this.holder = holder;
   }

   /**
    * Returning true would tell Glide the failure was handled and skip setting the error drawable.
    */
   public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
      return false;
   }

   public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
      return false;
   }
}
