package com.meltavik.look.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.meltavik.look.GifResource;
import com.meltavik.look.GlideTarget;

/**
 * Both callbacks return false, so Glide still handles the failure or sets the resource on the
 * target itself. This listener changes nothing.
 */
class ImageLoadListener implements RequestListener<String, GifResource> {
   final FLFragment.FLSAdapter.ImgHolder holder;

   ImageLoadListener(FLFragment.FLSAdapter.ImgHolder holder) {
      this.holder = holder;
   }

   public boolean onException(Exception e, String model, GlideTarget<GifResource> target, boolean isFirstResource) {
      return false;
   }

   public boolean onResourceReady(GifResource resource, String model, GlideTarget<GifResource> target, boolean isFromMemoryCache, boolean isFirstResource) {
      return false;
   }
}
