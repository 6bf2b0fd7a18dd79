/*
 * Handles the confirm of the update window. If installReady is set, it installs the APK already on
 * disk. Otherwise it downloads the new version: at once on Wi-Fi, or after a RequestWindow prompt
 * on other networks. The prompt's confirm goes through SettingNoWifiConfirmClickListener, which
 * reads activity and versionInfo back from this object.
 */
package com.meltavik.look.ui;

import android.view.Gravity;

import com.meltavik.look.AppConstants;
import com.meltavik.look.R;
import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.widget.pop.QYUpdateWindow;
import com.meltavik.look.widget.pop.RequestWindow;

class SettingUpdateConfirmListener implements QYUpdateWindow.UpdateConfirmListener {
    final SettingActivity activity;
    final boolean installReady;
    final VersionInfo versionInfo;

    SettingUpdateConfirmListener(SettingActivity activity, boolean installReady, VersionInfo versionInfo) {
        this.activity = activity;
        this.installReady = installReady;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onConfirm() {
        if (installReady) {
            // This path must equal AppConstants.DOWNLOAD_PATH plus SettingActivity.APK_NAME,
            // because that is where downloadUpdate saves the file.
            ApkInstaller.install(activity.getBaseContext(), AppConstants.DOWNLOAD_PATH + "video-install.apk");
        } else {
            // The check uses activity.context, which is the activity itself. The prompt is centred
            // over the settings screen, with mCacheSize as its parent view.
            if (!NetworkUtil.isWifi(activity.context)) {
                new RequestWindow
                        .RequestWindowBuilder(activity.getBaseContext())
                        .setTitle(activity.getString(R.string.title_pop_update))
                        .setMessage(activity.getString(R.string.message_pop_update_no_wifi))
                        .setCancelText(activity.getString(R.string.btn_cancel))
                        .setConfirmText(activity.getString(R.string.btn_confirm))
                        .setConfirmListener(new SettingNoWifiConfirmClickListener(this))
                        .build()
                        .showAtLocation(activity.mCacheSize, Gravity.CENTER, 0, 0);
            } else {
                activity.downloadUpdate(versionInfo, true);
            }
        }
    }
}
