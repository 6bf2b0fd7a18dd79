/*
 * Acts as the confirm button of the mobile-data warning: it downloads the APK and installs it
 * afterwards, using the activity and version info held by the SettingUpdateConfirmListener that
 * created it.
 */
package com.meltavik.look.ui;

import android.view.View;

class SettingNoWifiConfirmClickListener implements View.OnClickListener {
    final SettingUpdateConfirmListener parent;

    SettingNoWifiConfirmClickListener(SettingUpdateConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.downloadUpdate(parent.versionInfo, true);
    }
}
