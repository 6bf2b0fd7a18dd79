package com.meltavik.look.ui;

import android.view.View;

class UpdateConfirmClickListener implements View.OnClickListener {
    final UpdateCheckListener parent;

    UpdateConfirmClickListener(UpdateCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.downloadUpdate(parent.versionInfo, true);
    }
}
