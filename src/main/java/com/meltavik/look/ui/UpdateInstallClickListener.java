package com.meltavik.look.ui;

import com.meltavik.look.AppConstants;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.widget.pop.QYUpdateWindow;

class UpdateInstallClickListener implements QYUpdateWindow.UpdateInstallListener {
    final SettingActivity activity;

    UpdateInstallClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstall() {
        ApkInstaller.install(activity.getBaseContext(), AppConstants.DOWNLOAD_PATH + "video-install.apk");
    }
}
