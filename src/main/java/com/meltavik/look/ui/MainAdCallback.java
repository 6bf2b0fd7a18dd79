package com.meltavik.look.ui;

import android.view.View;
import android.widget.ImageView;

import com.meltavik.look.AdLoader;
import com.qq.e.comm.util.AdError;

class MainAdCallback implements AdLoader.AdLoaderListener {

  final MainActivity activity;

  final ImageView view;

  MainAdCallback(MainActivity activity, ImageView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onAdClosed() {
  }

  @Override
  public void onAdError(AdError error) {
  }

  @Override
  public void onAdFallback() {
    view.setVisibility(View.GONE);
    activity.adContainer.setVisibility(View.VISIBLE);
    activity.adPlaceholder.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdClick() {
  }
}
