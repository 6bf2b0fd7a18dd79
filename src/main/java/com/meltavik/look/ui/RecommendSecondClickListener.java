/*
 * Click handler for the second recommended-app view that closes that view, then starts a download
 * through the download manager with the app id as a string and the value 2.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.AppDownloadManager;
import com.meltavik.look.bean.RecommendAppsInfo;

class RecommendSecondClickListener implements View.OnClickListener {
  private final VideoDesActivity activity;
  private final RecommendAppsInfo app;

  RecommendSecondClickListener(VideoDesActivity activity, RecommendAppsInfo app) {
    this.activity = activity;
    this.app = app;
  }

  @Override public void onClick(View v) {
    activity.mAdAppView2.close();
    AppDownloadManager.getInstance()
        .startDownload(activity, String.valueOf(app.getId()), 2);
  }
}
