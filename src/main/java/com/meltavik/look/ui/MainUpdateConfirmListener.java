/*
 * Reacts to a confirm in the update window by either installing an APK already on disk or starting
 * the update download after a network check. The non-wifi case hands the start to
 * UpdateWifiWarnClick, which reads this listener's activity and versionInfo.
 */
package com.meltavik.look.ui;

import android.view.Gravity;

import com.meltavik.look.AppConstants;
import com.meltavik.look.AppContext;
import com.meltavik.look.R;
import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;
import com.meltavik.look.widget.pop.QYUpdateWindow;
import com.meltavik.look.widget.pop.RequestWindow;

class MainUpdateConfirmListener implements QYUpdateWindow.UpdateConfirmListener {
  final MainActivity activity;
  final boolean installLocal;
  final VersionInfo versionInfo;

  MainUpdateConfirmListener(MainActivity activity, boolean installLocal, VersionInfo versionInfo) {
    this.activity = activity;
    this.installLocal = installLocal;
    this.versionInfo = versionInfo;
  }

  @Override
  public void onConfirm() {

    // installLocal skips every network check and installs video-install.apk under
    // AppConstants.DOWNLOAD_PATH.
    if (installLocal) {
      ApkInstaller.install(activity.getBaseContext(), AppConstants.DOWNLOAD_PATH + "video-install.apk");
    } else {
      if (NetworkUtil.isNetworkAvailable(activity)) {
        // Ask before downloading the update over a non-wifi connection
        if (!NetworkUtil.isWifi(activity)) {
          // The prompt is shown centered over mViewPager, and its confirm button starts the
          // download with the same arguments as the wifi branch.
          new RequestWindow.RequestWindowBuilder(activity.getBaseContext())
            .setTitle(activity.getString(R.string.title_pop_update))
            .setMessage(activity.getString(R.string.message_pop_update_no_wifi))
            .setCancelText(activity.getString(R.string.btn_cancel))
            .setConfirmText(activity.getString(R.string.btn_confirm))
            .setConfirmListener(new UpdateWifiWarnClick(this))
            .build()
            .showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
        } else {
          activity.startUpdate(versionInfo, true);
        }
      } else {
        // With no network at all, nothing is downloaded and a no-network toast is shown.
        ToastUtil.show(AppContext.getInstance(),
          activity.getString(R.string.video_error_no_network));
      }
    }
  }
}
