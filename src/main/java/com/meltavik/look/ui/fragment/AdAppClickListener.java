/*
 * On a click, closes the fragment's ad app view and then starts a download of the game's app id
 * through the shared download manager, with 1 as the last argument.
 */
package com.meltavik.look.ui.fragment;

import android.view.View;

import com.meltavik.look.AppDownloadManager;
import com.meltavik.look.ui.BaseActivity;

class AdAppClickListener implements View.OnClickListener {
  final MyGameObserver observer;

  AdAppClickListener(MyGameObserver observer) {
    this.observer = observer;
  }

  @Override
  public void onClick(View v) {
    observer.fragment.mAdAppView.close();
    AppDownloadManager.getInstance().startDownload((BaseActivity) observer.fragment.getActivity(), String.valueOf(observer.fragment.gameInfo.getAppid()), 1);
  }
}
