package com.meltavik.look.ui;

import com.meltavik.look.widget.pop.QYUpdateWindow;

class UpdateDismissClickListener implements QYUpdateWindow.UpdateDismissListener {
    final SettingActivity activity;

    UpdateDismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.updateWindow.dismiss();
    }
}
