/*
 * Handles the confirm button of the update window, either installing an apk that is already
 * downloaded or starting the download, asking first when off Wi-Fi. The update type decides
 * whether the window closes and whether the Wi-Fi check is skipped.
 */
package com.meltavik.look.ui;

import android.view.Gravity;

import com.meltavik.look.AppConstants;
import com.meltavik.look.R;
import com.meltavik.look.bean.VersionInfo;
import com.meltavik.look.util.ApkInstaller;
import com.meltavik.look.util.NetworkUtil;
import com.meltavik.look.util.ToastUtil;
import com.meltavik.look.widget.pop.QYUpdateWindow;
import com.meltavik.look.widget.pop.RequestWindow;

class UpdateConfirmCallback implements QYUpdateWindow.UpdateConfirmListener {
    final MainActivity activity;

    final VersionInfo info;

    final boolean apkDownloaded;

    UpdateConfirmCallback(MainActivity activity, VersionInfo info, boolean apkDownloaded) {
        this.activity = activity;
        this.info = info;
        this.apkDownloaded = apkDownloaded;
    }

    @Override
    public void onConfirm() {
        // Type 0 closes the update window; any other type keeps it open and shows a fixed progress
        // toast instead.
        if (info.getUpdateType() == 0) {
            activity.updateWindow.dismiss();
        } else {
            ToastUtil.show("\u6b63\u5728\u66f4\u65b0\uff0c\u8bf7\u7a0d\u7b49...");
        }
        // An apk already downloaded is installed from the fixed download path.
        if (apkDownloaded) {
            ApkInstaller.install(activity, AppConstants.DOWNLOAD_PATH + "video-install.apk");
        } else {
            // For any non-zero type the download starts at once and the Wi-Fi check below is
            // skipped, so it may run over mobile data without asking.
            if (info.getUpdateType() != 0) {
                activity.startUpdate(info, true);
                return;
            }
            // For type 0 off Wi-Fi, a confirmation window is shown over the view pager, and the
            // download starts only from its confirm button.
            if (!NetworkUtil.isWifi(activity.getBaseContext())) {
                new RequestWindow.RequestWindowBuilder(activity)
                        .setTitle(activity.getString(R.string.title_pop_update))
                        .setMessage(activity.getString(R.string.message_pop_update_no_wifi))
                        .setCancelText(activity.getString(R.string.btn_cancel))
                        .setConfirmText(activity.getString(R.string.btn_confirm))
                        .setConfirmListener(new UpdateNoWifiConfirmClickListener(this))
                        .build()
                        .showAtLocation(activity.mViewPager, Gravity.CENTER, 0, 0);
            } else {
                activity.startUpdate(info, true);
            }
        }
    }

}
