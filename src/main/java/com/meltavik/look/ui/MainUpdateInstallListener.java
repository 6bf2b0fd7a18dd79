package com.meltavik.look.ui;

import com.meltavik.look.AppConstants;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.widget.pop.QYUpdateWindow;

class MainUpdateInstallListener implements QYUpdateWindow.UpdateInstallListener {
    final MainActivity activity;

    MainUpdateInstallListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInstall() {
        // Same fixed apk path as the downloaded branch in UpdateConfirmCallback; keep both in step.
        ApkInstaller.install(activity.getBaseContext(), AppConstants.DOWNLOAD_PATH + "video-install.apk");
    }

}
