/*
 * Watches an image load for one ImgHolder. When the load fails, it sets the adapter's status for
 * the holder's current position to 1; a successful load changes nothing.
 */
package com.meltavik.look.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.Target;

class GlideAdRequestListener implements RequestListener<String, GlideDrawable> {
  final FLFragment.FLSAdapter.ImgHolder holder;

  GlideAdRequestListener(FLFragment.FLSAdapter.ImgHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
    holder.adapter.setItemStatus(holder.getAdapterPosition(), Integer.valueOf(1));
    // Returning false lets Glide carry on with its own handling, such as showing the error
    // drawable.
    return false;
  }

  @Override
  public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
    return false;
  }
}
