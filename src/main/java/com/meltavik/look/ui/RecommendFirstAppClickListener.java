/*
 * Click handler for the first recommended-app view that closes that view, then starts a download
 * through the download manager with the app id as a string and the value 1.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.AppDownloadManager;
import com.meltavik.look.bean.RecommendAppsInfo;

class RecommendFirstAppClickListener implements View.OnClickListener {
  private final VideoDesActivity activity;
  private final RecommendAppsInfo app;

  RecommendFirstAppClickListener(VideoDesActivity activity, RecommendAppsInfo app) {
    this.activity = activity;
    this.app = app;
  }

  @Override public void onClick(View v) {
    activity.mAdAppView1.close();
    AppDownloadManager.getInstance().startDownload(activity, String.valueOf(app.getId()), 1);
  }
}
