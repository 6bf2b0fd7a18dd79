/*
 * Listener handed to AdLoader for MainActivity's ad; only the shown event changes anything.
 */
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
  public void onAdFailed(AdError error) {
  }

  /**
   * Once the ad is shown, the supplied ImageView is hidden and the activity's adContainer and
   * adPlaceholder become visible; closed, failed and loaded events leave views alone.
   */
  @Override
  public void onAdShown() {
    view.setVisibility(View.GONE);
    activity.adContainer.setVisibility(View.VISIBLE);
    activity.adPlaceholder.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdLoaded() {
  }
}
