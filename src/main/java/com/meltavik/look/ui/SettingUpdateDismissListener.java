/*
 * Closes the window held in SettingActivity.updateWindow when the update window reports a dismiss;
 * the field is read at call time, so the newest window is the one closed.
 */
package com.meltavik.look.ui;

import com.meltavik.look.widget.pop.QYUpdateWindow;

class SettingUpdateDismissListener implements QYUpdateWindow.UpdateDismissListener {
    final SettingActivity activity;

    SettingUpdateDismissListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.updateWindow.dismiss();
    }
}
