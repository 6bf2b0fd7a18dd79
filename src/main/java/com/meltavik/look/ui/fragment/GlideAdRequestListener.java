package com.meltavik.look.ui.fragment;

import com.bumptech.glide.request.RequestListener;
import com.meltavik.look.GifResource;
import com.meltavik.look.GlideTarget;

class GlideAdRequestListener implements RequestListener<String, GifResource> {
  final FLFragment.FLSAdapter.ImgHolder holder;

  GlideAdRequestListener(FLFragment.FLSAdapter.ImgHolder holder) {
    this.holder = holder;
  }

  @Override
  public boolean onException(Exception e, String model, GlideTarget<GifResource> target, boolean isFirstResource) {
    // A failed load sets status 1 at the holder's current adapter position; returning false still
    // lets Glide handle the failure.
    holder.adapter.setItemStatus(holder.getAdapterPosition(), Integer.valueOf(1));
    return false;
  }

  @Override
  public boolean onResourceReady(GifResource resource, String model, GlideTarget<GifResource> target, boolean isFromMemoryCache, boolean isFirstResource) {
    return false;
  }
}
