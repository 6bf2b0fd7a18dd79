/*
 * Opens the installer on the APK at the download path when the update window asks for an install;
 * the file name repeats SettingActivity.APK_NAME, so the two names must change together.
 */
package com.meltavik.look.ui;

import com.meltavik.look.AppConstants;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.widget.pop.QYUpdateWindow;

class SettingUpdateInstallListener implements QYUpdateWindow.UpdateInstallListener {
    final SettingActivity activity;

    SettingUpdateInstallListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstall() {
        ApkInstaller.install(activity.getBaseContext(), AppConstants.DOWNLOAD_PATH + "video-install.apk");
    }
}
