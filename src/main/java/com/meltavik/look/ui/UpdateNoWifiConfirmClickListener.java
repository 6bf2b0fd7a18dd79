/*
 * Confirm button handler for the no-Wi-Fi prompt; it starts the update with the parent callback's
 * version info and the same true flag used on the other paths.
 */
package com.meltavik.look.ui;

import android.view.View;

class UpdateNoWifiConfirmClickListener implements View.OnClickListener {
    final UpdateConfirmCallback parent;

    UpdateNoWifiConfirmClickListener(UpdateConfirmCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.startUpdate(parent.info, true);
    }

}
