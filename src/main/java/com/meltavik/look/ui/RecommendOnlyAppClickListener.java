/*
 * Starts the download of the first recommended app when tapped, passing its id as a string to
 * AppDownloadManager.
 */
package com.meltavik.look.ui;

import android.view.View;

import com.meltavik.look.AppDownloadManager;
import com.meltavik.look.bean.RecommendAppsInfo;

import java.util.List;

class RecommendOnlyAppClickListener implements View.OnClickListener {
  private final VideoDesActivity activity;
  /**
   * Read only when clicked, so its first element at that moment is the one downloaded.
   */
  private final List<RecommendAppsInfo> apps;

  RecommendOnlyAppClickListener(VideoDesActivity activity,
      List<RecommendAppsInfo> apps) {
    this.activity = activity;
    this.apps = apps;
  }

  /**
   * Closes the first ad view and downloads apps.get(0); an empty list throws
   * IndexOutOfBoundsException.
   */
  @Override public void onClick(View v) {
    activity.mAdAppView1.close();
    AppDownloadManager.getInstance()
        .startDownload(activity, String.valueOf(apps.get(0).getId()), 1);
  }
}
